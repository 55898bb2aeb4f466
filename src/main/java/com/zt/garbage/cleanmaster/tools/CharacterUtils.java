package com.zt.garbage.cleanmaster.tools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers for animating text changes where matched characters slide from old to new positions.
 */
public class CharacterUtils {


    /**
     * 计算字符差异
     * <p>
     * 返回来的list 是记录了  字符要移动到新位置的记录
     *
     * @param original  原来字符串
     * @param newString 新字符串
     * @return 字符差异
     */
    public static List<CharacterDiffResult> diff(CharSequence original, CharSequence newString) {
        // Greedy matching: each original char takes the first unused equal char in the new string,
        // so duplicates pair up in order. Example: "aba" to "bab" gives a 0 to 1, b 1 to 0, a 2
        // missing (no unused 'a' left); cost is O(n*m).
        List<CharacterDiffResult> diffResults = new ArrayList<>();
        // Indexes of the new string already taken, so no target is matched twice.
        Set<Integer> takenIndexes = new HashSet<>();
        for (int index = 0; index < original.length(); index++) {
            char item = original.charAt(index);
            for (int i = 0; i < newString.length(); i++) {
                if (takenIndexes.contains(i)) {
                    continue;
                }
                if (item == newString.charAt(i)) {
                    takenIndexes.add(i);
                    CharacterDiffResult characterDiffResult = new CharacterDiffResult();
                    characterDiffResult.c = item;
                    characterDiffResult.fromIndex = index;
                    characterDiffResult.moveIndex = i;
                    diffResults.add(characterDiffResult);
                    break;
                }
            }
        }

        return diffResults;
    }


    /**
     * 根据原来的index
     *
     * @param index       原来的位置index
     * @param diffResults diff
     * @return 这个位置的字符需要移动到新的位置的index。
     */
    public static int needMove(int index, List<CharacterDiffResult> diffResults) {
        for (CharacterDiffResult diffResult : diffResults) {
            if (diffResult.fromIndex == index) {
                return diffResult.moveIndex;
            }
        }
        // -1 means this original character has no match and should fade out rather than move.
        return -1;
    }


    /**
     * 当前的 char 位置 是否 需要被移动
     * <p>
     * 根据新的位置  index 判断原来的位置是否还在这里。需要动画移动。如果是的话。这个位置先不进行绘制
     * <p>
     * 不然  动画进度  没到 的时候  这个位置的 字 经常在上面闪
     */
    public static boolean stayHere(int index, List<CharacterDiffResult> diffResults) {
        // True when some original char is moving into this new index, so the caller skips drawing
        // it until the animation lands.
        for (CharacterDiffResult diffResult : diffResults) {
            if (diffResult.moveIndex == index) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取 两个index 之间的差值
     */
    public static float getOffset(int fromIndex, int toIndex, float progress, float newLetter,
                                  float originLetter, float[] newLetterWidth, float[] originLetterWidth) {

        // Sums widths before each index to get x positions; both width arrays must be at least as
        // long as the indexes, or this throws.
        for (int j = 0; j < toIndex; j++) {
            newLetter += newLetterWidth[j];
        }
        for (int j = 0; j < fromIndex; j++) {
            originLetter += originLetterWidth[j];
        }
        // Linear interpolation by progress, 0 gives the old x and 1 the new x; e.g. old 10,
        // new 30, 0.5 gives 20.
        return originLetter + (newLetter - originLetter) * progress;
    }
}
