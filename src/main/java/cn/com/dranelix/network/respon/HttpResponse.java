/*
 * Wraps a server reply in a status code, a message, a timestamp defaulting to 0, a typed payload
 * and paging details.
 */
package cn.com.dranelix.network.respon;

import java.io.Serializable;

/**
 * http的基础响应对象
 */

public class HttpResponse<T> implements Serializable {
    public int code;
    public String msg;

    public long timestamp = 0;

    public T data;
    public PageInfo page;
}
