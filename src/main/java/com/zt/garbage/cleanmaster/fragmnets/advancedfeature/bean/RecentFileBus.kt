package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean

//最近文件
class RecentFileBus
