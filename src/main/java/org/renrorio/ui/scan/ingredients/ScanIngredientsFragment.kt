/*
 * Hosts a nested scan flow with its own child NavController and keeps the toolbar's back button,
 * caption and system back handling in step with whichever destination is showing. Navigation
 * events and commands from a ScanViewModel shared with the activity drive which screen the child
 * controller opens and which dialogs appear. Back presses pop within the child stack first, and
 * only when nothing is left to pop does the whole flow leave, by popping the activity-level
 * controller to home.
 */
package org.renrorio.ui.scan.ingredients

import tracking.Tracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.Slide
import camera.ScanCommand
import camera.ScanViewModel
import camera.ScanNavigation
import dev.chrisbanes.insetter.applyInsetter
import helpers.buildNumberedList
import helpers.showConfirmDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.renrorio.microbeads.R
import org.renrorio.microbeads.databinding.InstructionsDialogBinding
import org.renrorio.microbeads.databinding.ScanIngredientsFragmentBinding
import viewbinding.viewBinding

class ScanIngredientsFragment : Fragment(R.layout.s) {

    private val binding by viewBinding { ScanIngredientsFragmentBinding.bind(requireView()) }

    private val scanViewModel: ScanViewModel by sharedViewModel()

    private val tracker: Tracker by inject()

    private val navController by lazy {
        (childFragmentManager.findFragmentById(R.id.l1) as NavHostFragment).navController
    }

    /**
     * Lazy because it reads binding and backCallback, which are only usable once the view exists;
     * NavController also calls a listener right away with the current destination when it is
     * added.
     */
    private val destinationListener by lazy {
        NavController.OnDestinationChangedListener { navController,
                                                     destination,
                                                     bundle ->
            val showBackButton = navController.previousBackStackEntry != null
            // isInvisible keeps the button's layout space, so the caption does not shift when the
            // button hides.
            binding.scanIngredientsBackButton.isInvisible = !showBackButton
            // With the callback disabled, system back falls through to the activity's default
            // handling instead of being consumed here.
            backCallback.isEnabled = showBackButton

            val textResId = when (destination.id) {
                R.id.E1,
                R.id.C1 -> R.string.t
                else -> R.string.u
            }
            binding.captionText.text = getString(textResId)
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Inside the nested flow, pop back to w0 first; leave the flow once nothing is left to pop
            val shouldNavigateBack = if (navController.currentDestination?.id !=
                R.id.w0 &&
                navController.currentDestination?.id != R.id.E1
            ) {
                // For example, with a stack of w0, Q and d, this pops Q and d, lands on w0 and
                // returns true, so the flow stays open; it returns false only when w0 is not on
                // the stack.
                !navController.popBackStack(R.id.w0, false)
            } else {
                !navController.popBackStack()
            }

            if (shouldNavigateBack) {
                navigateBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = Slide(Gravity.BOTTOM)
        // Default exit slide; navigateBack replaces it when the whole flow is left.
        exitTransition = Slide(Gravity.START)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is added again each time a view is created, so it is removed here to avoid
        // duplicate registrations and writes to a destroyed binding.
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    private fun setupToolbarInsets() {
        binding.scanIngredientsToolbar.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
    }

    private fun setupViews() {
        setupToolbarInsets()
        binding.bottomImage.setOnClickListener(::onCloseButtonClicked)
        binding.scanIngredientsBackButton.setOnClickListener(::onBackButtonClicked)
        // Tied to viewLifecycleOwner so the callback is removed with the view and is not stacked
        // on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        navController.addOnDestinationChangedListener(destinationListener)
    }

    private fun onCloseButtonClicked(v: View) {
        // On C1, closing goes through the view model instead of leaving at once; elsewhere it
        // exits directly.
        if (navController.currentDestination?.id == R.id.C1) {
            scanViewModel.emitConfirmClose()
        } else {
            navigateBack()
        }
    }

    private fun onBackButtonClicked(v: View) {
        // Routes through the dispatcher so the button and system back share backCallback's logic.
        requireActivity().onBackPressed()
    }

    private fun observeEvents() {
        scanViewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Any other ScanNavigation throws.
                when (it) {
                    is ScanNavigation.ToIngredientsAnalysis ->
                        navController.navigate(R.id.d)
                    is ScanNavigation.ToImageCrop ->
                        navController.navigate(R.id.Q)
                    is ScanNavigation.ToScanResults -> {
                        navController.navigate(R.id.C1)
                    }
                    is ScanNavigation.ToResultIngredients -> {
                        // it.sharedElements supplies the view-to-transition-name pairs that are
                        // spread into FragmentNavigatorExtras for the shared-element transition.
                        navController.navigate(
                            R.id.b,
                            null,
                            null,
                            FragmentNavigatorExtras(*it.sharedElements.toList().toTypedArray())
                        )
                    }
                    else -> error("Unknown navigation event for scan ingredients flow: $it")
                }
            }
        }

        // Unlike uiEvents, commands are not wrapped in a one-shot holder, so every value delivered
        // to this observer is acted on.
        scanViewModel.commands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is ScanCommand.DialogClosed -> Unit
                is ScanCommand.ShowInstructions -> showCameraInstructions()
                is ScanCommand.ConfirmClose ->
                    showConfirmDialog(
                        this,
                        {
                            // Fires only when the user confirms; the cancel path just reports the
                            // dialog closed.
                            tracker.trackEvent(bundleOf("button" to "close"))
                            navigateBack()
                        },
                        { scanViewModel.emitDialogClosed() }
                    )
            }
        }
    }

    private fun navigateBack() {
        // Set before popping so this fragment slides out upward rather than to the start.
        exitTransition = Slide(Gravity.TOP)
        // This pops to home on the activity-level controller, not the nested one.
        Navigation
            .findNavController(requireActivity(), R.id.nav_host_fragment)
            .popBackStack(R.id.home, false)
    }

    private fun showCameraInstructions() {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val dialogBinding = InstructionsDialogBinding.inflate(layoutInflater)
        // Each string in the array becomes one numbered entry of the dialog message.
        val instructions = resources.getStringArray(R.array.a).toList()

        dialogBinding.message.text = buildNumberedList(
            items = instructions,
            lineSpacing = requireContext().resources.getDimensionPixelSize(R.dimen.b)
        )

        dialogBinding.closeButton.setOnClickListener { dismissDialog(dialog, it) }
        // This fires on every dismissal, including the close button, so closing the instructions
        // always reports the dialog closed and marks the instructions as seen.
        dialog.setOnDismissListener { onInstructionsDismissed(it) }
        dialog.setView(dialogBinding.root)
        dialog.show()
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun onInstructionsDismissed(dialog: DialogInterface) {
        scanViewModel.emitDialogClosed()
        // Runs after emitDialogClosed on every dismissal of the instructions dialog.
        scanViewModel.dismissScanInstructions()
    }
}
