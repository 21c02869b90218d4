package com.renvalio.compare.giftcard

import androidx.lifecycle.ViewModel

/** The theme step's view model: the step keeps its state (card and chosen theme) in the card itself. */
class CHEGGiftCardViewModel : ViewModel()
