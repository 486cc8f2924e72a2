/*
 * Mutable paging state shared by Gridp and Paginator: total records, page count, current page
 * counted from 1, and page size. The number of rows actually held is not stored; it is asked of
 * the owning grid.
 */
package org.weldero.basegui.gridp;

public class PaginatorConfig {
    /**
     * Total records across all pages; Gridp.correctPages adjusts it by deltas.
     */
    private int records_max = 0;
    private int pages = 0;
    /**
     * 0 when there are no records, in which case Paginator disables its page field.
     */
    private int page = 0;
    private int page_records = 0;
    private IGridp parent = null;

    public PaginatorConfig() {
    }

    public PaginatorConfig(IGridp parent) {
        this.parent = parent;
    }

    /**
     * Without a parent, getRecordsCount returns 0, so Paginator shows no range text when there are
     * several pages.
     */
    public PaginatorConfig(int records_max, int pages, int page, int page_records) {
        this.records_max = records_max;
        this.pages = pages;
        this.page = page;
        this.page_records = page_records;
    }

    public int getRecords_max() {
        return records_max;
    }

    public void setRecords_max(int records_max) {
        this.records_max = records_max;
    }

    public int getRecordsCount() {
        if (parent == null) return 0;
        return parent.getRecordsCount();
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_records() {
        return page_records;
    }

    public void setPage_records(int page_records) {
        this.page_records = page_records;
    }
}
