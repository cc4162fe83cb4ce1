package au.com.elreza.bugpunch;

import android.widget.LinearLayout;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector$$ExternalSyntheticLambda8;

import com.google.android.gms.internal.games_v2.zzgw;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.RegularImmutableList;

import java.util.Arrays;

/**
 * One type implements four unrelated callback interfaces. Which fields hold what, and which method
 * is valid to call, depend on the constructor used. The feedback-view callbacks cast fields to
 * BugpunchFeedbackView and LinearLayout, so calling them on an instance from the track-selector
 * constructor throws ClassCastException.
 */
public final /* synthetic */ class BugpunchFeedbackView$$ExternalSyntheticLambda27 implements BugpunchCapturePill.ScreenshotCallback, BugpunchCapturePill.VideoCallback, BugpunchImagePicker.PickListener, DefaultTrackSelector.TrackInfo.Factory {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;

    /**
     * This constructor fixes the id to 4 and stores the selector, parameters and renderer-support
     * array for create. f$2 and f$3 are assigned out of declaration order, so keep the mapping
     * aligned with the casts in create.
     */
    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda27(DefaultTrackSelector defaultTrackSelector, DefaultTrackSelector.Parameters parameters, boolean z, int[] rendererSupports) {
        this.$r8$classId = 4;
        this.f$0 = defaultTrackSelector;
        this.f$2 = parameters;
        this.f$1 = z;
        this.f$3 = rendererSupports;
    }

    public /* synthetic */ BugpunchFeedbackView$$ExternalSyntheticLambda27(BugpunchFeedbackView bugpunchFeedbackView, boolean z, LinearLayout linearLayout, LinearLayout linearLayout2, int i) {
        this.$r8$classId = i;
        this.f$0 = bugpunchFeedbackView;
        this.f$1 = z;
        this.f$2 = linearLayout;
        this.f$3 = linearLayout2;
    }

    /**
     * Video completion ignores the id and always forwards to a single target.
     */
    @Override // au.com.elreza.bugpunch.BugpunchCapturePill.VideoCallback
    public final void onComplete(String str) {
        BugpunchFeedbackView.$r8$lambda$ue9nwMpC53RXfOsdE6I4eSSzRZQ((BugpunchFeedbackView) this.f$0, this.f$1, (LinearLayout) this.f$2, (LinearLayout) this.f$3, str);
    }

    /**
     * Screenshot completion also forwards its boolean flag alongside the path.
     */
    @Override // au.com.elreza.bugpunch.BugpunchCapturePill.ScreenshotCallback
    public final void onComplete(String str, boolean z) {
        BugpunchFeedbackView.$r8$lambda$EYUoYBgQG0XmC3UMDmIxeqdASNI((BugpunchFeedbackView) this.f$0, this.f$1, (LinearLayout) this.f$2, (LinearLayout) this.f$3, str, z);
    }

    @Override // au.com.elreza.bugpunch.BugpunchImagePicker.PickListener
    public final void onPicked(String str) {
        // Id 2 selects the first pick target. Every other id, including 4 from the track-selector
        // constructor, goes to the second.
        switch (this.$r8$classId) {
            case 2:
                BugpunchFeedbackView.$r8$lambda$PSrx5UgAr2QPC73Ue0mZ_uTRhPs((BugpunchFeedbackView) this.f$0, this.f$1, (LinearLayout) this.f$2, (LinearLayout) this.f$3, str);
                return;
            default:
                BugpunchFeedbackView.$r8$lambda$lsrPaLmtdubzP_xK8u_MyCplZiA((BugpunchFeedbackView) this.f$0, this.f$1, (LinearLayout) this.f$2, (LinearLayout) this.f$3, str);
                return;
        }
    }

    // Builds one AudioTrackInfo per track of the group into a growable array.
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final RegularImmutableList create(int i, TrackGroup trackGroup, int[] formatSupports) {
        // Index i must be within rendererSupports, and formatSupports must have at least
        // trackGroup.length entries, or array indexing throws.
        DefaultTrackSelector defaultTrackSelector = (DefaultTrackSelector) this.f$0;
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.f$2;
        int[] rendererSupports = (int[]) this.f$3;
        defaultTrackSelector.getClass();
        DefaultTrackSelector$$ExternalSyntheticLambda8 checker = new DefaultTrackSelector$$ExternalSyntheticLambda8(defaultTrackSelector);
        int rendererSupport = rendererSupports[i];
        ImmutableList.Itr emptyIterator = ImmutableList.EMPTY_ITR;
        // The backing array starts at 4 slots. The fifth track makes newSize 5 exceed 4, so it is
        // copied into a larger array before storing.
        Maps.checkNonnegative(4, "initialCapacity");
        Object[] elements = new Object[4];
        int trackIndex = 0;
        int size = 0;
        // An empty group skips the loop and returns a list of size 0.
        while (trackIndex < trackGroup.length) {
            DefaultTrackSelector.AudioTrackInfo audioTrackInfo = new DefaultTrackSelector.AudioTrackInfo(i, trackGroup, trackIndex, parameters, formatSupports[trackIndex], this.f$1, checker, rendererSupport);
            int newSize = size + 1;
            if (elements.length < newSize) {
                elements = Arrays.copyOf(elements, zzgw.expandedCapacity(elements.length, newSize));
            } else if (0 != 0) {
                elements = (Object[]) elements.clone();
            }
            int nextSize = size + 1;
            elements[size] = audioTrackInfo;
            trackIndex++;
            size = nextSize;
        }
        // Only the first size slots are exposed, so spare capacity left by growth is never
        // visible.
        return ImmutableList.asImmutableList(size, elements);
    }
}
