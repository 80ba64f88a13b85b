package org.renrorio.ui.scan.barcode

import analytics.Analytics
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import autoclear.autoCleared
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import dev.chrisbanes.insetter.applyInsetter
import extensions.openAppViewUrl
import extensions.showErrorDialog
import extensions.strikeThrough
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.renrorio.data.scan.ProductType
import org.renrorio.microbeads.R
import org.renrorio.microbeads.databinding.ProductDetailsFragmentBinding
import org.renrorio.ui.PopupViewModel
import mc.ProductTypeAdapter
import product.ProductViewModel
import mc.StringListAdapter
import resource.Status
import scanning.ScanViewModel

class ProductDetailsFragment : Fragment(R.layout.product_details_fragment) {

    private val scannerViewModel: ScanViewModel by sharedViewModel()

    private val uiViewModel: PopupViewModel by sharedViewModel()
    private val productViewModel: ProductViewModel by viewModel()

    /**
     * The binding is built from requireView(), so it must not be touched before onViewCreated.
     */
    private val binding by autoCleared { ProductDetailsFragmentBinding.bind(requireView()) }

    private val analytics: Analytics by inject()

    /**
     * This is a fragment field, so it survives view recreation; the scan observer re-fires on a
     * new view but reports only once per fragment instance.
     */
    private var analyticsSent = false //a flag to report the scan to analytics only once

    /**
     * This is created on first use from requireContext(), so it needs an attached fragment. It is
     * only used on the main thread, so no lock is taken.
     */
    private val nameSuggestionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StringListAdapter(requireContext())
    }
    private val productTypeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductTypeAdapter(requireContext())
    }

    private fun bindCardInsets() = with(binding.card) {
        applyInsetter {
            type(ime = true, navigationBars = true) { d() }
        }
    }

    private fun restartScanning() = scannerViewModel.scanMore()

    private fun setupViews() = with(binding) {
        bindCardInsets()

        productDetailsNameInput.setAdapter(nameSuggestionsAdapter)
        submitButton.setOnClickListener { onSubmitClicked(it) }
        productDetailsNameInput.doAfterTextChanged { name ->
            scannerViewModel.setNameInput(name.toString())
        }

        productDetailBarcodeInput.doAfterTextChanged { barcode ->
            scannerViewModel.setBarcode(barcode.toString())
        }

        productDetailsCertifiedLink.setOnClickListener { onScanButtonClicked(it) }

        countryInput.setAdapter(productTypeAdapter)
        countryInput.setOnItemClickListener { parent, view, position, id ->
            onProductTypeSelected(parent, view, position, id)
        }
    }

    private fun onSubmitClicked(view: View) {
        // A null isUpdate value counts as a new product and is logged as "send".
        val action = when (scannerViewModel.isUpdate().value) {
            true -> "update"
            else -> "send"
        }
        analytics.logButtonClick(bundleOf("button" to action))
        openAppViewUrl()
        scannerViewModel.submit()
    }

    private fun onScanButtonClicked(view: View) {
        scannerViewModel.showPermissionPopup(mapOf(view to getString(R.string.certified_transition_name)))
    }

    private fun onProductTypeSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        // This assumes every adapter item is a ProductType; any other item type throws
        // ClassCastException.
        val productType = parent.getItemAtPosition(position) as ProductType
        scannerViewModel.setProductType(productType)
    }

    private fun observeViewModels() {
        scannerViewModel.isUpdate().observe(viewLifecycleOwner) { isRecognized ->
            binding.apply {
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

        scannerViewModel.product.observe(viewLifecycleOwner) { product ->
            product ?: return@observe

            with(binding) {
                // A name the user already typed is never overwritten. setText here also fires
                // doAfterTextChanged, which pushes the name to scannerViewModel.
                if (productDetailsNameInput.text.isEmpty()) productDetailsNameInput.setText(product.name)
                else productViewModel.setNameInput(product.name)

                if (product.isZero) {
                    loadingAnimation.setAnimation("zero.json")
                    loadingAnimation.playAnimation()
                    statusText.text = getString(R.string.product_zero_title)
                    productDetailsCertifiedLink.isVisible = true
                    productDetailsCertifiedLink.strikeThrough()
                }
            }
        }

        scannerViewModel.defaultBarcode.observe(viewLifecycleOwner) { barcode ->
            with(binding) {
                // The barcode is filled only into an empty field; setText fires
                // doAfterTextChanged, which passes it to scannerViewModel.setBarcode.
                if (productDetailBarcodeInput.text.isEmpty()) productDetailBarcodeInput.setText(barcode)
            }
        }

        scannerViewModel.isSubmitEnabled.observe(viewLifecycleOwner) { productDetailsFilled ->
            with(binding) {
                submitButton.isEnabled = productDetailsFilled
            }
        }

        productViewModel.nameSuggestions.observe(viewLifecycleOwner) { suggestions ->
            nameSuggestionsAdapter.setData(suggestions)
        }

        productViewModel.productTypes.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // Null data counts as no types, which leaves the dropdown empty.
                    val productTypes = result.data ?: emptyList()
                    productTypeAdapter.setData(productTypes)
                    // This preselects the scanned product's current type; with no product or no
                    // type the field is left as it is.
                    val firstItem = scannerViewModel.scan.value?.product?.type?.name
                    if (firstItem != null) {
                        // Passing false to setText keeps the dropdown from filtering and popping
                        // open when the current type is preselected.
                        binding.countryInput.setText(firstItem, false)
                    }
                }

                Status.ERROR -> {
                    showErrorDialog()
                    // Without product types the form cannot be completed, so the screen closes
                    // after the error.
                    requireActivity().onBackPressed()
                }
                else -> {}
            }
        }

        scannerViewModel.scanResult.observe(viewLifecycleOwner) { result ->
            val scan = result.getContentIfNotHandled() ?: return@observe
            productViewModel.setScan(scan)
        }

        productViewModel.fetchResponse.observe(viewLifecycleOwner) { response ->
            with(binding) {
                when (response.status) {
                    Status.SUCCESS -> {
                        productDetailsLoadingOverlay.isVisible = false
                        submitButton.isEnabled = true

                        // After a successful send, the popup timeout restarts and scanning
                        // resumes.
                        uiViewModel.resetTimeout()
                        restartScanning()
                    }

                    Status.ERROR -> {
                        productDetailsLoadingOverlay.isVisible = false
                        submitButton.isEnabled = true

                        showErrorDialog()
                    }

                    Status.LOADING -> {
                        productDetailsLoadingOverlay.isVisible = true
                        // Submit is disabled while a request runs, so it cannot be sent twice.
                        submitButton.isEnabled = false
                    }
                    else -> {}
                }
            }
        }

        scannerViewModel.scan.observe(viewLifecycleOwner) { scan ->
            if (!analyticsSent) {
                analytics.report(
                    bundleOf(
                        "zero" to if (scan.product?.isZero == true) "yes" else "no",
                        "existing_product" to if (scan.product == null) "no" else "yes",
                        "barcode" to scan.barcode
                    ),
                )
                analyticsSent = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.log(requireActivity(), "Product details")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModels()
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen slides in from the end edge.
        enterTransition = Slide(Gravity.END)
        exitTransition = a2.d_2()
    }

}
