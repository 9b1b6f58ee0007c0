/*
 * Maps an integer action code to one HomeViewModel call, so one class can serve as many different
 * no-argument callbacks.
 */
package app.home.jobs

import androidx.lifecycle.viewModelScope
import app.dlna.VideoSearchManager
import com.android.ienjoy.app.ui.home.HomeViewModel

class HomeActionLambda(
    private val viewModel: HomeViewModel,
    private val action: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Code 9 is the only case that returns a real value, a new VideoSearchManager built on the
        // view model's scope. Every other code returns Unit.
        if (action == 9) {
            return viewModel.viewModelScope.let(::VideoSearchManager)
        }
        // Codes 8 and 10, and any code outside 0..11, fall to the else branch and turn loading
        // off. Code 11 turns it on.
        when (action) {
            11 -> viewModel.setLoading(true)
            7 -> viewModel.onEvent(Refresh(false))
            // Codes 0 and 2 both leave edit mode.
            0, 2 -> viewModel.onEvent(ExitEditMode.INSTANCE)
            5 -> viewModel.onEvent(DeleteHistory.INSTANCE)
            1 -> viewModel.onEvent(CleanFilterKey.INSTANCE)
            4 -> viewModel.onEvent(ChangeOpenDialog(false))
            3 -> viewModel.onEvent(ChangeOpenDialog(true))
            6 -> viewModel.onEvent(HideSourceDialog.INSTANCE)
            else -> viewModel.setLoading(false)
        }

        return Unit
    }
}
