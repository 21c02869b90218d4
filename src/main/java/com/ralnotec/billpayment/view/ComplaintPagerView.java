/*
 * A complaint pager page, with only MvpLceView's load, content and error callbacks.
 */
package com.ralnotec.billpayment.view;

import com.ralnotec.archbase.base.MvpLceView;

public interface ComplaintPagerView extends MvpLceView {
}
