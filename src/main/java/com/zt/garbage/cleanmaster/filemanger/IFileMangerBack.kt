/*
 * Declares an empty interface that has no members to implement.
 */
package com.zt.garbage.cleanmaster.filemanger

interface IFileMangerBack {
}
