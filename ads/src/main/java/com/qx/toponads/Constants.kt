package com.qx.toponads

/*原生*/
const val Ad_Native_id = "b63f33f81e39fa"
/*开屏*/
const val Ad_solash_id = "b63f42715da755"
/*插屏*/
const val Ad_Interstitial_id = "b63f33f81e39fa"
/*视频*/
const val Ad_RewardVideo_id = "b63f3255e7ebd3"
