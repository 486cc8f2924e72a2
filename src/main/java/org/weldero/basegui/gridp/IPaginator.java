/*
 * Callbacks the Paginator toolbar calls when the user asks to move to another page.
 */
package org.weldero.basegui.gridp;

public interface IPaginator {
    public void selectFirst();
    public void selectPrev();
    public void selectNext();
    public void selectLast();
    public void selectPage(int page);
}
