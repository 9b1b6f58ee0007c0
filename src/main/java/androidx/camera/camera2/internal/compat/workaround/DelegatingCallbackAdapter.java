/*
 * A single adapter object implements many unrelated single-method callback interfaces, each
 * forwarding to a static helper or a method on the stored target. Every method casts target to the
 * type it needs, so an instance works only through the interface its creator intended; calling
 * another throws ClassCastException. Where several uses share one interface, kind chooses the
 * delegate: attachCompleter, accept and the one-argument invoke switch on it, while the other
 * methods ignore it.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.google.common.collect.u629_2;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import top.ienjoy.jsoup.nodes.Element;
import top.ienjoy.jsoup.nodes.Node;
import top.ienjoy.jsoup.select.NodeFilter;
import top.ienjoy.jsoup.select.u5d1;

public final class DelegatingCallbackAdapter implements CallbackToFutureAdapter.Resolver, Function, InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer, EventListener.Factory, NodeFilter {
    // Selects the delegate call for callbacks that are shared between several uses.
    public final int kind;
    /**
     * Typed Object because its real type depends on the interface and kind the instance serves.
     * For example, it is an AtomicBoolean for head, a View for onCommitContent and a
     * FlacStreamMetadata for timeUsToTargetTime.
     */
    public final Object target;

    @Override // top.ienjoy.jsoup.select.NodeFilter
    public final NodeFilter.FilterResult head(Node node, int i) {
        // Ignores kind and requires target to be an AtomicBoolean. The node and depth are passed
        // through unchanged to Element.ב.
        return Element.ב((AtomicBoolean) this.target, node, i);
    }

    @Override // top.ienjoy.jsoup.select.NodeFilter
    public final NodeFilter.FilterResult tail(Node node, int i) {
        // Unlike head, this passes the adapter itself, not target, to u5d1.א.
        return u5d1.א(this, node, i);
    }

    public DelegatingCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Target must be the View the content is committed to. The result of
        // InputConnectionCompat.א is returned as the listener's result.
        return InputConnectionCompat.א((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.kind;
        Object target = this.target;
        // Kinds 0 to 3 name their target type explicitly. Any other kind falls to the default and
        // casts target to YuvToJpegProcessor.
        switch (i) {
            case 0:
                return WaitForRepeatingRequestStart.א((WaitForRepeatingRequestStart) target, completer);
            case 1:
                return CameraRepository.א((CameraRepository) target, completer);
            case 2:
                return DeferrableSurface.ב((DeferrableSurface) target, completer);
            case 3:
                return LiveDataObservable.ד((LiveDataObservable) target, completer);
            default:
                return YuvToJpegProcessor.א((YuvToJpegProcessor) target, completer);
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // Only kind 12 goes to SubtitleExtractor. Any other kind sends the cues to the target's כ
        // method, so that target must be a u629_2.
        switch (i) {
            case 12:
                SubtitleExtractor.א((SubtitleExtractor) target, (CuesWithTiming) obj);
                return;
            default:
                ((u629_2) target).כ((CuesWithTiming) obj);
                return;
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Ignores kind. Target is a Context and the argument a CameraX; both go to
        // ProcessCameraProvider.ד, whose return value becomes the result.
        return ProcessCameraProvider.ד((Context) this.target, (CameraX) obj);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long j) {
        // Converts a time in microseconds to a sample number through the FLAC stream metadata. The
        // binary search seeker uses that number as its target value.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        Player.Listener listener = (Player.Listener) obj;
        // Receives the listener and the flags gathered during one iteration. Target is the player,
        // passed first to SimpleBasePlayer.ز.
        SimpleBasePlayer.ز((SimpleBasePlayer) this.target, listener, flagSet);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        Object target = this.target;
        // Kind 7 treats target as Tracks, and every other kind treats it as MediaMetadata. Each is
        // sent with the listener to a SimpleBasePlayer helper.
        switch (i) {
            case 7:
                SimpleBasePlayer.ػ((Tracks) target, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.ع((MediaMetadata) target, (Player.Listener) obj);
                return;
        }
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // Target is an EventListener. Util.א receives it together with the call, and its result is
        // returned as that call's listener.
        return Util.א((EventListener) this.target, call);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Target is a RandomTrackSelection.Factory. Each definition is passed with it to that
        // class's static helper, whose result is returned as the track selection.
        return RandomTrackSelection.Factory.א((RandomTrackSelection.Factory) this.target, definition);
    }
}
