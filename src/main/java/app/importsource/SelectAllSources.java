package app.importsource;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import collectionutil.ListUtils;
import common.Checks;
import coroutine.Resumable;
import functions.ComposableFunction2;
import scopes.LaunchScope;
import state.MutableStateHolder;
import suspending.SuspendBlock;
import unit.UnitValue;

/**
 * Selecting all adds every source's URL to selectedList, and deselecting empties it.
 */
public final class SelectAllSources extends SuspendBlock implements ComposableFunction2 {
    public Object scope;
    public final boolean isSelected;
    public final ImportSourceViewModel viewModel;

    public SelectAllSources(Resumable $completion, ImportSourceViewModel importSourceViewModel, boolean z) {
        super(2, $completion);
        this.viewModel = importSourceViewModel;
        this.isSelected = z;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        SelectAllSources selectAllSources = new SelectAllSources(completion, this.viewModel, this.isSelected);
        selectAllSources.scope = value;
        return selectAllSources;
    }

    @Override
    public final Object invoke(Object obj, Object $completion) {
        SelectAllSources selectAllSources = (SelectAllSources) create((LaunchScope) obj, (Resumable) $completion);
        selectAllSources.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        LaunchScope $this$launch = (LaunchScope) this.scope;
        ImportSourceViewModel $this$update$iv$iv = this.viewModel;
        // Entries in this list are compared against each source's getSourceUrl() value.
        ArrayList current = ListUtils.toMutableList(((ImportSourceState) $this$update$iv$iv.mutableState.getValue()).selectedList);
        boolean isSelected = this.isSelected;
        UnitValue unit = UnitValue.INSTANCE;
        MutableStateHolder this_$iv$iv$iv = $this$update$iv$iv.mutableState;
        if (isSelected) {
            Iterable it$iv$iv = ((ImportSourceState) this_$iv$iv$iv.getValue()).sourceList;
            ArrayList destination$iv$iv = new ArrayList(kotlin.io.u5d0_2.ټ(it$iv$iv, 10));
            Iterator iterator = it$iv$iv.iterator();
            while (iterator.hasNext()) {
                Object item$iv$iv = iterator.next();
                VideoSource it = (VideoSource) item$iv$iv;
                // Existing entries stay first, and new URLs follow in sourceList order. A URL
                // repeated in sourceList is still added only once.
                if (!current.contains(it.getSourceUrl())) {
                    current.add(it.getSourceUrl());
                }
                destination$iv$iv.add(unit);
            }
        } else {
            // Clears every entry, including URLs that are not in the current sourceList.
            current.clear();
        }
        Object oldValue$iv$iv;
        ImportSourceState newValue$iv$iv;
        do {
            oldValue$iv$iv = this_$iv$iv$iv.getValue();
            ImportSourceState $this$copy$iv$iv = (ImportSourceState) oldValue$iv$iv;
            // 27 = 1+2+8+16, so only selectedList is replaced. current is built once, before the
            // retry loop.
            newValue$iv$iv = ImportSourceState.copy$default($this$copy$iv$iv, null, null, current, false, false, 27);
        } while (!this_$iv$iv$iv.compareAndSet(oldValue$iv$iv, newValue$iv$iv));
        return unit;
    }
}
