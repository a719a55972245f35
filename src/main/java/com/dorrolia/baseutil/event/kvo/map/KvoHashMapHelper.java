/*
 * Turns a change to a map into one event on a KvoSource. Each public method fixes the kind of
 * change, and the private builder packs the map, the count and the kind into a KvoEventIntent and
 * hands it to the source.
 */
package com.dorrolia.baseutil.event.kvo.map;

import com.dorrolia.baseutil.event.kvo.KvoEventIntent;
import com.dorrolia.baseutil.event.kvo.KvoSource;

import java.util.Map;

public class KvoHashMapHelper {
    /**
     * Argument keys under which the builder stores the number of entries changed and the
     * KvoHashMapChangeType.
     */
    public static final String KvoHashMap_EventArg_Key_Length = "KvoHashMap_EventArg_Key_Length";
    public static final String KvoHashMap_EventArg_Key_Type = "KvoHashMap_EventArg_Key_Type";
    public enum KvoHashMapChangeType {
        KvoEventArg_Type_Insert,
        KvoEventArg_Type_Remove,
        KvoEventArg_Type_Replace,
        KvoEventArg_Type_Reload,
    }

    public static  <K , V> void notifyInsert(KvoSource source, String name, Map<K, V> target, int dataLength){
        notifyKvoHashMapChange(source,name,target,KvoHashMapChangeType.KvoEventArg_Type_Insert, dataLength);
    }

    public static <K , V> void notifyRangeRemove(KvoSource source, String name, Map<K, V> target,int dataLength){
        notifyKvoHashMapChange(source,name,target,KvoHashMapChangeType.KvoEventArg_Type_Remove, dataLength);
    }

    public static <K , V> void notifyRangeReplace(KvoSource source, String name,  Map<K, V>  target,int dataLength){
        notifyKvoHashMapChange(source,name,target,KvoHashMapChangeType.KvoEventArg_Type_Replace, dataLength);
    }

    public static <K , V>  void notifyReload(KvoSource source, String name, Map<K, V>  target){
        // Reload reports the map's whole current size as its length.
        notifyKvoHashMapChange(source,name,target,KvoHashMapChangeType.KvoEventArg_Type_Reload,target.size());
    }


    @SuppressWarnings("UsageOfObsoleteAbi")
    private static <K , V>  void notifyKvoHashMapChange(KvoSource source, String name, Map<K, V>  target, KvoHashMapChangeType changeType, int dataLength){
        KvoEventIntent intent = KvoEventIntent.build(source, name);
        // Old and new value are the same map object, already changed, so listeners get no copy of
        // the earlier contents and learn what happened only from the type and length args.
        intent.setOldValue(target);
        intent.setNewValue(target);
        intent.putArg(KvoHashMap_EventArg_Key_Length, dataLength);
        intent.putArg(KvoHashMap_EventArg_Key_Type, changeType);
        source.notifyEvent(intent);
    }
}
