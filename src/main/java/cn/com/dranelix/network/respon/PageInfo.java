/*
 * Holds the paging counters carried in HttpResponse's page field.
 */
package cn.com.dranelix.network.respon;

import java.io.Serializable;

public class PageInfo implements Serializable {

    public int currPage;
    public int requestCount;
    public int total;
    public int count;
}
