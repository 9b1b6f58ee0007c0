/*
 * Holds HomeViewModel.fetchDetail's progress between resumptions: the resumed value, a label, and
 * video, homeModel and url slots that nothing in this class reads.
 */
package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.ui.home.HomeViewModel;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class HomeContinuation extends ContinuationImpl {
    public Object result;
    public final HomeViewModel viewModel;
    public int label;
    public Video video;
    public HomeViewModel homeModel;
    public String url;

    public HomeContinuation(HomeViewModel homeViewModel, Continuation $completion) {
        super($completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume, and fetchDetail is then re-entered with this same object
        // rather than a new one.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchDetail(this);
    }
}
