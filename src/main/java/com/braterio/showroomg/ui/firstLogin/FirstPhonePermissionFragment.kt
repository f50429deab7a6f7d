/*
 * Shows the first-login phone permission screen; tapping its button asks the hosting activity for
 * the phone permission, queues a snackbar saying granted or denied, then opens the start guide.
 * The binding that onCreateView stores is read later in onActivityCreated, so the view must exist
 * first.
 */
package com.braterio.showroomg.ui.firstLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.broadcast.binding.MaterialButtonBindingBase
import app.network.SnackbarUtils
import app.support.AppPermission
import app.ui.permission.nav.FirstPhonePermissionFragmentDirections
import com.braterio.showroomg.MainActivity
import com.braterio.showroomg.R
import kotlinx.coroutines.launch

class FirstPhonePermissionFragment : Fragment() {
    lateinit var viewDataBinding: MaterialButtonBindingBase
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner
        viewDataBinding.allowAccessButton.setOnClickListener {
            this.lifecycleScope.launch {
                // Suspends until the activity reports a status; the snackbar and navigation below
                // follow whatever the answer.
                val granted = requestPhonePermission()
                SnackbarUtils.addQueue(
                    requireView(),
                    getString(
                        if (granted)
                            R.string.phone_permission_frag_result_granted
                        else
                            R.string.phone_permission_frag_result_denied
                    ),
                    0
                )
                navigateToStartGuide()
            }
        }
    }

    private fun navigateToStartGuide() {
        // The guide is always opened with true as its argument.
        NavHostFragment.findNavController(this).navigate(
            FirstPhonePermissionFragmentDirections.ActionFirstPhonePermissionFragmentToStartGuideFragment(true)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding =
            DataBindingUtil.inflate<MaterialButtonBindingBase>(
                inflater, R.layout.first_login_phone_permission_frag, container, false
            )
        binding.also { this.viewDataBinding = it }
        return binding.root
    }

    suspend fun requestPhonePermission(): Boolean {
        // Outside MainActivity this counts as denied, and only the Granted status gives true.
        val mainActivity = activity as? MainActivity ?: return false
        return mainActivity.requestPhonePermission() == AppPermission.PermissionStatus.Granted
    }
}
