/*
 * Write-only paged request body: a type id string plus a page number and a page size, both of
 * which are 0 until set.
 */
package com.orange.rich.data.net.req;

public class CommonReqData {

    private String typeId;
    private int pageNumber;
    private int pageSize;

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
