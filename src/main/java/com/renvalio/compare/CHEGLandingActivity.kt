package com.renvalio.compare

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

/**
 * The module's landing screen, opened after sign-up, login or skip. Its screens open in
 * fragment_container; the payment gateway answers here, and the landing view model hands the
 * answer on.
 */
class CHEGLandingActivity : AppCompatActivity(), PaymentResultWithDataListener {
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cheg_landing)
        toolbar = findViewById(R.id.cheg_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.cheg_app_name)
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
