/*
 * Records one matched character with its old and new index.
 */
package com.zt.garbage.cleanmaster.tools;

public class CharacterDiffResult {
    //要移动的文字
    public char c;
    //原位置
    public int fromIndex;
    //要移动到的位置
    public int moveIndex;
}
