package com.renvalio.compare

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.renvalio.compare.category.CHEGCategoryTabsHomeFragment
import com.renvalio.compare.utils.showLoginScreen

/**
 * The module's landing screen, opened after sign-up, login or skip. It opens on the page of the
 * top-level category, and the module's screens open from there in fragment_container; the payment
 * gateway answers here, and the landing view model hands the answer on.
 */
class CHEGLandingActivity : AppCompatActivity(), PaymentResultWithDataListener {
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cheg_landing)
        toolbar = findViewById(R.id.cheg_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.cheg_app_name)
        if (savedInstanceState == null) {
            val viewModel = ViewModelProvider(this)[CHEGLandingViewModel::class.java]
            viewModel.homeCategory.observe(this) { category ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, CHEGCategoryTabsHomeFragment.newInstance(category, "category"),
                        CHEGCategoryTabsHomeFragment::class.simpleName)
                    .commit()
            }
            viewModel.loadHomeCategory()
        }
    }

    fun setToolbarTitle(title: String?) {
        supportActionBar?.title = title
    }

    /** A step of a purchase shows the back arrow. */
    fun hideBottomBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun restoreToolbar() {
        toolbar.visibility = android.view.View.VISIBLE
    }

    fun setupToolbar() = restoreToolbar()

    /** Back is offered while a screen of the module stands on another. */
    fun refreshToolbar() {
        restoreToolbar()
        setBackButtonVisible(supportFragmentManager.backStackEntryCount > 0)
    }

    fun setBackButtonVisible(visible: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(visible)
    }

    fun setNavigationIcon(icon: Drawable, isHome: Boolean) {
        toolbar.navigationIcon = icon
    }

    /** This landing screen has no bottom navigation or search bar of its own to change. */
    fun refreshNavigation() {}

    fun setupNavigation() {}

    fun hideBottomNavigation() {}

    fun hideSearchLayout() {}

    /** The program has no product search screen: the search actions open nothing. */
    fun openSearch() {}

    fun handleMenuAction() = openSearch()

    fun openLogin() = showLoginScreen()

    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        val viewModel = ViewModelProvider(this)[CHEGLandingViewModel::class.java]
        viewModel.paymentSuccessData = CHEGLandingViewModel.PaymentSuccess(paymentId, paymentData)
        viewModel.updatePaymentSuccess(true)
    }

    override fun onPaymentError(code: Int, description: String?, paymentData: PaymentData?) {
        val viewModel = ViewModelProvider(this)[CHEGLandingViewModel::class.java]
        viewModel.paymentErrorData = CHEGLandingViewModel.PaymentError(code, description, paymentData)
        viewModel.updatePaymentError(true)
    }
}
