package com.renvalio.compare.network.model.offers

/** The user's like (1) or dislike (0) of an offer. */
data class CHEGLikeDislikeRequest(val userId: String?, val offerId: Int?, val likeStatus: Int)
