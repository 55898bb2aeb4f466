package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean

//图片压缩
class PictureCompressionBus
