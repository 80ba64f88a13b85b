/*
 * Shows the details of a scanned product and lets the user edit its brand, barcode text and
 * product type before sending them. Edits flow into the activity-scoped ScanViewModel, and
 * ScanViewModel's LiveData fill the inputs, set the status text and animation, and enable the
 * submit button. When the submit button is pressed, ScanViewModel is called. Each editRequest
 * event is handed once to the fragment-scoped ProductViewModel. That model's results stream
 * switches the UI between loading, error and success, and success opens the scan dialog through
 * PopupViewModel. Analytics gets a screen event on every resume, one scan report per fragment
 * instance and a button event per submit.
 */
package org.renrorio.ui.scan.barcode

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import dev.chrisbanes.insetter.applyInsetter
import nl.pinch.autoclearedvalue.autoCleared
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.scan.ProductType
import androidx.transition.Fade
import org.renrorio.microbeads.R
import org.renrorio.microbeads.databinding.ProductDetailsFragmentBinding
import org.renrorio.ui.PopupViewModel
import mc.ProductTypeAdapter
import productdetail.ProductViewModel
import mc.StringListAdapter
import state.Status
import camera.ScanViewModel
import tracking.Tracker
import ui.helpers.LinkDialogsKt.showInfoDialog
import ui.helpers.TextStyleKt.strikeThrough
import ui.helpers.hideKeyboard

class ProductDetailsFragment : Fragment(R.layout.product_details_fragment) {

    /**
     * Shared with the activity, so this fragment and others scoped to it see the same scan state.
     */
    private val scannerViewModel: ScanViewModel by sharedViewModel()

    private val uiViewModel: PopupViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, so its suggestions and submit results go when the fragment is
     * destroyed.
     */
    private val productViewModel: ProductViewModel by viewModel()

    /**
     * Bound on first access from requireView(), so it may only be read while the fragment's view
     * exists.
     */
    private val binding by autoCleared { ProductDetailsFragmentBinding.bind(requireView()) }

    private val analytics: Tracker by inject()

    private var analyticsSent = false //a flag to report the scan to analytics only once

    /**
     * Created once per fragment instance and kept across view re-creation, so it keeps its items.
     * It needs an attached context on first access.
     */
    private val nameSuggestionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StringListAdapter(requireContext())
    }
    private val productTypeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductTypeAdapter(requireContext())
    }

    /**
     * Pads the card for the keyboard and navigation bars so its inputs stay above them.
     */
    private fun bindCardInsets() = with(binding.cardView) {
        applyInsetter {
            type(ime = true, navigationBars = true) { padding() }
        }
    }

    private fun restartScanning() = scannerViewModel.onScanCancelled()

    private fun setupViews() = with(binding) {
        bindCardInsets()

        // Suggestions come from productViewModel.suggestions, and each brand edit goes to
        // scannerViewModel.updateBrand.
        cityInput.setAdapter(nameSuggestionsAdapter)
        submitButton.setOnClickListener { onSubmitClicked(it) }
        cityInput.doAfterTextChanged { name ->
            scannerViewModel.updateBrand(name.toString())
        }

        inputField.doAfterTextChanged { barcode ->
            scannerViewModel.updateProductText(barcode.toString())
        }

        errorText.setOnClickListener { onCertifiedInfoClicked(it) }

        countryInput.setAdapter(productTypeAdapter)
        // Only a picked dropdown entry updates the product type. Typed text alone does not.
        countryInput.setOnItemClickListener { parent, view, position, id ->
            onProductTypeSelected(parent, view, position, id)
        }
    }

    private fun onSubmitClicked(view: View) {
        // A null recognizedProduct value counts as a new product and is logged as "send".
        val action = when (scannerViewModel.recognizedProduct.value) {
            true -> "update"
            else -> "send"
        }
        analytics.trackEvent(bundleOf("button" to action))
        hideKeyboard()
        scannerViewModel.onEditScanValue()
    }

    private fun onCertifiedInfoClicked(view: View) {
        // The clicked view is paired with its transition name so it can serve as a shared element.
        scannerViewModel.showCertifiedProducts(mapOf(view to getString(R.string.certified_transition_name)))
    }

    private fun onProductTypeSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        // The adapter's items must be ProductType values for this cast to succeed. For example,
        // picking position 2 passes the third adapter item on.
        val productType = parent.getItemAtPosition(position) as ProductType
        scannerViewModel.updateProductType(productType)
    }

    private fun observeViewModels() {
        scannerViewModel.recognizedProduct.observe(viewLifecycleOwner) { isRecognized ->
            binding.apply {
                // For example, true shows the recognized title, the update label and check.json,
                // and false shows the send label and orange.json.
                if (isRecognized) {
                    statusText.text = getString(R.string.product_recognized_title)
                    submitButton.text = getString(R.string.product_update_button)
                    loadingAnimation.setAnimation("check.json")
                } else {
                    statusText.text = getString(R.string.product_unrecognized_title)
                    submitButton.text = getString(R.string.product_send_button)
                    loadingAnimation.setAnimation("orange.json")
                }
                loadingAnimation.playAnimation()
            }
        }

        scannerViewModel.productInfo.observe(viewLifecycleOwner) { product ->
            product ?: return@observe

            with(binding) {
                // Setting the empty field fires doAfterTextChanged, which calls updateBrand. A
                // field that already has text is left as typed, and the brand only refreshes the
                // suggestion query.
                if (cityInput.text.isEmpty()) cityInput.setText(product.brand)
                else productViewModel.updateQuery(product.brand)

                // This overrides the title and animation set by the recognizedProduct observer. A
                // later recognizedProduct value would set them back.
                if (product.hasZeroSafetyLevel()) {
                    loadingAnimation.setAnimation("zero.json")
                    loadingAnimation.playAnimation()
                    statusText.text = getString(R.string.product_zero_title)
                    errorText.isVisible = true
                    strikeThrough(errorText)
                }
            }
        }

        scannerViewModel.scanText.observe(viewLifecycleOwner) { barcode ->
            with(binding) {
                // The barcode is filled only into an empty field; setText fires
                // doAfterTextChanged, which passes it to scannerViewModel.updateProductText.
                if (inputField.text.isEmpty()) inputField.setText(barcode)
            }
        }

        scannerViewModel.hasScanContent.observe(viewLifecycleOwner) { productDetailsFilled ->
            with(binding) {
                // This only follows hasScanContent. The results observer below also turns the
                // button off during loading and back on afterwards.
                submitButton.isEnabled = productDetailsFilled
            }
        }

        productViewModel.suggestions.observe(viewLifecycleOwner) { suggestions ->
            nameSuggestionsAdapter.replaceItems(suggestions.flatten())
        }

        productViewModel.products.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    val productTypes = result.data ?: emptyList()
                    productTypeAdapter.replaceItems(productTypes)
                    val currentTypeName = scannerViewModel.scanValue.value?.product?.productType?.name
                    if (currentTypeName != null) {
                        // The false argument sets the current type's name without filtering the
                        // dropdown.
                        binding.countryInput.setText(currentTypeName, false)
                    }
                }

                Status.ERROR -> {
                    // If the product types fail to load, an info dialog is shown and the screen is
                    // left through a back press.
                    showInfoDialog(this, null, null)
                    requireActivity().onBackPressed()
                }
                else -> {}
            }
        }

        scannerViewModel.editRequest.observe(viewLifecycleOwner) { result ->
            val scan = result.getContentIfNotHandled() ?: return@observe
            productViewModel.submitScan(scan)
        }

        productViewModel.results.observe(viewLifecycleOwner) { response ->
            with(binding) {
                when (response.status) {
                    Status.SUCCESS -> {
                        suggestionsContainer.isVisible = false
                        submitButton.isEnabled = true

                        // After a successful send, the scan-again dialog shows and the scanner
                        // closes.
                        uiViewModel.showScanDialog()
                        restartScanning()
                    }

                    Status.ERROR -> {
                        suggestionsContainer.isVisible = false
                        submitButton.isEnabled = true

                        showInfoDialog(this@ProductDetailsFragment, null, null)
                    }

                    Status.LOADING -> {
                        // While a send is in progress the suggestions container shows and the
                        // submit button is disabled, so the same scan cannot be sent twice.
                        suggestionsContainer.isVisible = true
                        submitButton.isEnabled = false
                    }
                    else -> {}
                }
            }
        }

        scannerViewModel.scanValue.observe(viewLifecycleOwner) { scan ->
            if (!analyticsSent) {
                analytics.report(
                    bundleOf(
                        "zero" to if (scan.product?.hasZeroSafetyLevel() == true) "yes" else "no",
                        "existing_product" to if (scan.product == null) "no" else "yes",
                        "barcode" to scan.barcodeValue
                    ),
                )
                analyticsSent = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, unlike the one-time scan report.
        analytics.trackScreen(requireActivity(), "Product details")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both run before the view lifecycle is started, and LiveData delivers only to started
        // observers. Text listeners are therefore attached before the first values fill the
        // fields.
        observeViewModels()
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the transitions are in place before the fragment is first shown.
        enterTransition = Slide(Gravity.END)
        exitTransition = Fade()
    }

}
