package com.ralnotec.rx;

/** The app's schedulers. */
public class RxSchedulers extends RxSchedulersAbstractBase {
}
