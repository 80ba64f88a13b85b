/*
 * Runs a nested barcode-scanning navigation flow driven by the shared ScanViewModel. Navigation
 * events from uiEvents become destinations or actions in the child NavController, and commands can
 * open a close-confirmation dialog. A destination listener keeps the header back image, the footer
 * title and the back-press callback in step with whether the child back stack has an entry to pop.
 * The header image and system back both reach backPressedCallback through the activity dispatcher,
 * which pops inside the flow before closing. Closing switches the slide transitions and pops the
 * activity-level graph back to home.
 */
package org.renrorio.ui.scan.barcode

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.Slide
import camera.ScanCommand
import camera.ScanViewModel
import camera.ScanNavigation
import dev.chrisbanes.insetter.applyInsetter
import nl.pinch.autoclearedvalue.autoCleared
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.renrorio.microbeads.R
import org.renrorio.microbeads.databinding.ScanBarcodeFragmentBinding
import ui.helpers.hideKeyboard
import ui.helpers.showConfirmDialog

class ScanBarcodeFragment : Fragment(R.layout.scan_barcode_fragment) {
    private val viewModel: ScanViewModel by sharedViewModel()

    /**
     * Built from the view on first use and cleared with the view lifecycle, so it may only be read
     * between onViewCreated and onDestroyView.
     */
    private val binding by autoCleared {
        ScanBarcodeFragmentBinding.bind(requireView())
    }

    /**
     * Resolved once; the layout must hold a NavHostFragment with this id or the cast throws.
     */
    private val navController: NavController by lazy {
        (childFragmentManager.findFragmentById(R.id.scan_barcode_nav_host_fragment) as NavHostFragment).navController
    }

    private val destinationListener by lazy {
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            val hasPreviousEntry = controller.previousBackStackEntry != null
            // Example: on the flow's first entry previousBackStackEntry is null, so the header
            // hides and the callback is disabled, letting back presses fall through to the
            // activity.
            binding.headerImage.isInvisible = !hasPreviousEntry
            backPressedCallback.isEnabled = hasPreviousEntry
            binding.footerText.text = getString(
                when (destination.id) {
                    R.id.fragment_material_scan_confirm -> R.string.scan_confirm_title
                    else -> R.string.scan_label_title
                }
            )
        }
    }

    // Goes back within the scan flow; closes the scanner when there is nothing left to pop.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // At the flow root a plain pop is tried; elsewhere everything above the flow root is
            // popped. A false result means nothing was popped, so the scanner closes.
            val shouldCloseScanner =
                if (navController.currentDestination?.id == R.id.scan_barcode_flow) {
                    !navController.popBackStack()
                } else {
                    !navController.popBackStack(R.id.scan_barcode_flow, false)
                }

            if (shouldCloseScanner) {
                closeScanner()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        setupToolbarInsets()
        binding.footerImage.setOnClickListener { onCloseButtonClick(it) }
        binding.headerImage.setOnClickListener { onBackButtonClick(it) }
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Tied to viewLifecycleOwner so the callback is dropped when the view is destroyed.
        dispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // The listener is also called at once for the current destination, so the header, footer
        // and callback state are set before any navigation.
        navController.addOnDestinationChangedListener(destinationListener)
    }

    private fun setupToolbarInsets() {
        binding.bottomBar.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
    }

    private fun observeViewModel() {
        // getContentIfNotHandled hands each event out once, so redelivery after recreation does
        // not navigate again.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { newState ->
                val destId: Int?
                val extras: FragmentNavigator.Extras?
                when (newState) {
                    is ScanNavigation.ToBarcodeAnalysis -> {
                        destId = R.id.scan_barcode_start
                        extras = null
                    }
                    is ScanNavigation.ToProductDetails -> {
                        destId = R.id.fragment_material_scan_confirm
                        extras = null
                    }
                    is ScanNavigation.ToCertifiedProducts -> {
                        // Shared elements are spread into extras for the transition; here destId
                        // holds an action id, not a destination id.
                        extras = FragmentNavigatorExtras(*newState.sharedElements.toList().toTypedArray())
                        destId = R.id.action_scan_barcode_start_to_result
                    }
                    is ScanNavigation.CloseScanner -> {
                        closeScanner()
                        destId = null
                        extras = null
                    }
                    else -> error("Unknown navigation event for the Scan barcode flow: $newState")
                }

                // CloseScanner leaves destId null, so no child navigation follows the outer pop.
                if (destId != null) {
                    navController.navigate(destId, null, null, extras)
                }
            }
        }

        // Observe command events
        viewModel.commands.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ScanCommand.DialogClosed -> {
                }
                is ScanCommand.ShowInstructions -> {
                }
                is ScanCommand.ConfirmClose -> showConfirmDialog(
                    { closeScanner() },
                    { viewModel.emitDialogClosed() }
                )

                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Horizontal slides for in-app moves; closeScanner replaces them before leaving.
        enterTransition = Slide(Gravity.END)
        returnTransition = Slide(Gravity.START)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener reads binding, which is cleared with the view, so it must not outlive it.
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    private fun onCloseButtonClick(view: View) {
        hideKeyboard()
        // ConfirmClose returns through commands and shows the dialog; confirming closes,
        // cancelling emits DialogClosed.
        viewModel.emitConfirmClose()
    }

    private fun onBackButtonClick(view: View) {
        // Routed through the dispatcher so the same popping logic as system back applies.
        requireActivity().onBackPressed()
    }

    private fun closeScanner() {
        // Switched to vertical slides so leaving the scanner animates unlike steps within it.
        enterTransition = Slide(Gravity.BOTTOM)
        returnTransition = Slide(Gravity.TOP)
        // Pops the activity graph down to home, keeping home itself.
        requireActivity().findNavController(R.id.nav_host_fragment).popBackStack(R.id.home, false)
    }
}
