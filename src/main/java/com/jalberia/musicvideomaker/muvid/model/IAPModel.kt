package com.jalberia.musicvideomaker.muvid.model

/**
 * A premium offer: its picture, its price as shown and the store product it buys.
 */
data class IAPModel(var image: Int, var price: String, var productId: String)
