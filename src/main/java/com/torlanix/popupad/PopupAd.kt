/*
 * Shows a full-screen popup ad built from a PopupAdWrapper passed in the fragment arguments. Ad
 * data goes into the activity-scoped view model, which then fires either a close-button event or a
 * countdown event. The fragment observes these events and LiveData to switch views, set text sizes
 * and dismiss. Taps go through one listener class keyed by an action code. An image tap logs an
 * event and opens the decoded link through the deep-link router, an in-app url or an external url,
 * then dismisses. Every other tap logs a close event and dismisses.
 */
package com.torlanix.popupad

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.core.R
import app.ui.theme.getActivityComponent
import app.ui.theme.notifyObserver
import app.ui.theme.pxToSp
import app.core.databinding.DialogFragmentMainPageAdBinding
import app.deeplink.DeepLinkRouter
import app.core.popupad.PopupAdTextRunnable
import app.core.popupad.PopupAdType
import app.core.popupad.PopupAdViewModel
import app.prompt.CoroutineUtils
import app.tracking.AnalyticsTracker
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

const val ARG_POPUP_AD_DATA = "arg_popup_ad_data"

class PopupAd : DialogFragment() {

    private lateinit var _binding: DialogFragmentMainPageAdBinding
    private val binding get() = _binding

    /**
     * Scoped to the host activity, so this state is shared with anything else in that activity
     * using the same view model.
     */
    private val viewModel: PopupAdViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogFragmentMainPageAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background lets the ad layout define everything visible around
            // the image.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen; done in onStart because the dialog
        // window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no ad data in the arguments, the dialog is dismissed and no view model state is
        // set.
        val adData = arguments?.getParcelable<PopupAdWrapper>(ARG_POPUP_AD_DATA) ?: return dismiss()
        getViewModel().apply {
            popupAdWrapper = adData
            countdownSeconds = adData.countdownSeconds
            imageLiveData.postValue(adData.imageUrl)

            // The close type string picks the mode: "ShowClose" shows the close button, while
            // "AutoClose" shows the countdown and starts it.
            when (PopupAdType.from(adData.adsCloseType)) {
                PopupAdType.ShowClose -> closeVisibleEvent.notifyObserver()
                PopupAdType.AutoClose -> countdownStartEvent.notifyObserver()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping anywhere on the root outside the child listeners closes the ad.
        binding.root.setOnClickListener(OnClickListener(OnClickListener.ACTION_DISMISS, this))

        viewModel.imageLiveData.observe(viewLifecycleOwner) { imageUrl ->
            binding.adImageLayout.post(PopupAdTextRunnable(this, imageUrl))
        }
        viewModel.closeVisibleEvent.observe(viewLifecycleOwner) {
            binding.closeBtn.visibility = View.VISIBLE
            binding.countdownLayout.visibility = View.GONE
        }
        viewModel.countdownStartEvent.observe(viewLifecycleOwner) {
            binding.closeBtn.visibility = View.GONE
            binding.countdownLayout.visibility = View.VISIBLE
            // The countdown also starts from onResume, so both this event and resuming the
            // fragment call startCountdown.
            getViewModel().startCountdown()
        }
        viewModel.countdownTimeLiveData.observe(viewLifecycleOwner) {
            binding.countdownTime.text = it.text
        }
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.textSizeLiveData().observe(viewLifecycleOwner) {
            // Sizes arrive in pixels and are turned into sp with the current display metrics
            // before being set as text sizes.
            binding.countdownTime.textSize = pxToSp(it.timeSize, resources.displayMetrics)
            binding.countdownSecText.textSize = pxToSp(it.secSize, resources.displayMetrics)
        }

        binding.closeBtn.setOnClickListener(OnClickListener(OnClickListener.ACTION_CLOSE, this))
        binding.countdownLayout.setOnClickListener(OnClickListener(OnClickListener.ACTION_COUNTDOWN, this))
        binding.adImage.setOnClickListener(OnClickListener(OnClickListener.ACTION_AD_IMAGE, this))
    }

    override fun onResume() {
        super.onResume()
        getViewModel().startCountdown()
    }

    override fun onPause() {
        super.onPause()
        // The countdown job is cancelled on pause and the reference cleared; onResume calls
        // startCountdown again.
        getViewModel().job?.cancel()
        getViewModel().job = null
    }

    /**
     * One listener type serves all four views; the action code chosen at construction decides what
     * a tap does.
     */
    class OnClickListener(
        private val action: Int,
        private val popupAd: PopupAd,
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (action) {
                ACTION_AD_IMAGE -> {
                    val data = popupAd.getViewModel().popupAdWrapper
                    val deepLinkUrl = data.linkUrl
                    // If UTF-8 is unsupported or the link has malformed escapes, the raw link is
                    // used undecoded.
                    val decodeUrl = try {
                        URLDecoder.decode(deepLinkUrl, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        deepLinkUrl
                    } catch (e: IllegalArgumentException) {
                        deepLinkUrl
                    }

                    // An empty or null link skips tracking and navigation, but the dialog is still
                    // dismissed below.
                    if (!decodeUrl.isNullOrEmpty()) {
                        val label = popupAd.context?.getString(R.string.fa_popup_ad_open_link, data.title)
                        popupAd.trackPopupEvent(label)

                        val activity = popupAd.context as Activity
                        val activityComponent = getActivityComponent<Any?>(activity)

                        // The deep-link router is tried first; only when it yields no route does
                        // the link fall back to an in-app url or an external url.
                        val router = (activityComponent as DeepLinkRouter?)?.resolveUrl(decodeUrl)
                        if (activityComponent != null && router != null) {
                            router.navigate(popupAd.context)
                        } else {
                            when {
                                CoroutineUtils.isInAppUrl(decodeUrl, false) -> {
                                    CoroutineUtils.openInAppUrl(popupAd.activity, decodeUrl)
                                }

                                else -> {
                                    CoroutineUtils.openUrl(popupAd.context, decodeUrl, false)
                                }
                            }
                        }
                    }
                    popupAd.dismiss()
                }

                // The root, close and countdown taps all behave the same way: log a close event,
                // then dismiss.
                ACTION_DISMISS -> {
                    trackCloseClick(popupAd)
                    popupAd.dismiss()
                }

                ACTION_CLOSE -> {
                    trackCloseClick(popupAd)
                    popupAd.dismiss()
                }

                ACTION_COUNTDOWN -> {
                    trackCloseClick(popupAd)
                    popupAd.dismiss()
                }
            }
        }

        companion object {
            const val ACTION_AD_IMAGE = 0
            const val ACTION_DISMISS = 1
            const val ACTION_CLOSE = 2
            const val ACTION_COUNTDOWN = 3
        }
    }

    /**
     * Logs a select-content event with the popup-ad and home labels, the ad's item key and its
     * raw, undecoded link url.
     */
    private fun trackPopupEvent(label: String?) {
        AnalyticsTracker.getInstance().logSelectContent(
            context?.getString(R.string.fa_popup_ad),
            getViewModel().popupAdWrapper.itemKey,
            label,
            context?.getString(R.string.fa_home),
            null,
            getViewModel().popupAdWrapper.linkUrl,
        )
    }

    companion object {
        private fun trackCloseClick(popupAd: PopupAd) {
            // The label is built from the close-string resource with the ad title filled in.
            popupAd.trackPopupEvent(popupAd.context?.getString(R.string.fa_popup_ad_close, popupAd.getViewModel().popupAdWrapper.title))
        }

        /**
         * Gives the nested listener and companion code access to the private view model.
         */
        private fun PopupAd.getViewModel(): PopupAdViewModel = viewModel

        /**
         * Stores the ad data in the fragment arguments so it survives fragment recreation;
         * onActivityCreated reads it back.
         */
        fun newInstance(data: PopupAdWrapper): PopupAd {
            return PopupAd().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_POPUP_AD_DATA, data)
                }
            }
        }
    }
}
