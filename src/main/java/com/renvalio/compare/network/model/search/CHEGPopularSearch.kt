package com.renvalio.compare.network.model.search

import com.renvalio.compare.network.model.GsonCreator
import com.renvalio.compare.network.model.GsonParcelable

/** A popular search: its title and the keyword and category it searches. */
data class CHEGPopularSearch(val title: String?, val keyword: String?, val categoryId: String?) : GsonParcelable() {
    companion object CREATOR : GsonCreator<CHEGPopularSearch>(CHEGPopularSearch::class.java)
}
