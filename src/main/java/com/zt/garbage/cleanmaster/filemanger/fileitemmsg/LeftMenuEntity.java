/*
 * Plain holder for one side-menu entry: label, integer tag, selection flag.
 */
package com.zt.garbage.cleanmaster.filemanger.fileitemmsg;

@SuppressWarnings("ALL")
public class LeftMenuEntity {
    public String menuText;//菜单名称
    public int indexType;//标识值
    public boolean isSelect;
}
