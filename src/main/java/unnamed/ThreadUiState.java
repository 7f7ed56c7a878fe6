/*
 * Holds the state of one thread screen. It has the loaded detail, loading and refreshing flags, an
 * error text, page and sort order, a sub-comment map, ids and flags for sending, voting, starring
 * and deleting, and a toast text. copy$default builds a changed copy from a bit mask. equals,
 * hashCode and toString cover all fourteen fields in declaration order, so a new field must be
 * added to each of them and to copy$default, with the next mask bit, 16384.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import top.syvira.forum.data.model.ThreadDetail;

public final class ThreadUiState {
    public final ThreadDetail detail;
    public final boolean loading;
    public final boolean refreshing;
    public final String error;
    public final int page;
    public final String order;
    /**
     * This is the only reference field that equals and hashCode dereference directly, so it must
     * never be null. detail, error, order, loadingSub, votingPid and toast may be null.
     */
    public final Map subComments;
    public final Long loadingSub;
    public final boolean sending;
    public final boolean votingThread;
    public final boolean starring;
    public final Long votingPid;
    public final boolean deleting;
    public final String toast;

    /**
     * The parameter order matches the field order, and copy$default passes its resolved values in
     * that same order.
     */
    public ThreadUiState(ThreadDetail threadDetail, boolean loading, boolean refreshing, String error, int page, String sortOrder, Map subComments, Long loadingSubCommentsPid, boolean sending, boolean votingThread, boolean starring, Long votingPid, boolean deleting, String toastMessage) {
        this.detail = threadDetail;
        this.loading = loading;
        this.refreshing = refreshing;
        this.error = error;
        this.page = page;
        this.order = sortOrder;
        this.subComments = subComments;
        this.loadingSub = loadingSubCommentsPid;
        this.sending = sending;
        this.votingThread = votingThread;
        this.starring = starring;
        this.votingPid = votingPid;
        this.deleting = deleting;
        this.toast = toastMessage;
    }

    /**
     * Each mask bit, from 1 for detail up to 8192 for toast, keeps the old field when set and
     * takes the argument when clear. For example, to change only page, pass mask 16383 - 16 =
     * 16367: bit 16 is clear, so newPage is used and every other field is copied from state.
     * Arguments for kept fields are ignored.
     */
    public static ThreadUiState copy$default(ThreadUiState state, ThreadDetail newDetail, boolean newLoading, boolean newRefreshing, String newError, int newPage, String newOrder, Map newSubComments, Long newLoadingSub, boolean newSending, boolean newVotingThread, boolean newStarring, Long newVotingPid, boolean newDeleting, String newToast, int mask) {
        ThreadDetail detail = (mask & 1) != 0 ? state.detail : newDetail;
        boolean loading = (mask & 2) != 0 ? state.loading : newLoading;
        boolean refreshing = (mask & 4) != 0 ? state.refreshing : newRefreshing;
        String error = (mask & 8) != 0 ? state.error : newError;
        int page = (mask & 16) != 0 ? state.page : newPage;
        String order = (mask & 32) != 0 ? state.order : newOrder;
        Map subComments = (mask & 64) != 0 ? state.subComments : newSubComments;
        Long loadingSub = (mask & 128) != 0 ? state.loadingSub : newLoadingSub;
        boolean sending = (mask & 256) != 0 ? state.sending : newSending;
        boolean votingThread = (mask & 512) != 0 ? state.votingThread : newVotingThread;
        boolean starring = (mask & 1024) != 0 ? state.starring : newStarring;
        Long votingPid = (mask & 2048) != 0 ? state.votingPid : newVotingPid;
        boolean deleting = (mask & 4096) != 0 ? state.deleting : newDeleting;
        String toast = (mask & 8192) != 0 ? state.toast : newToast;
        return new ThreadUiState(detail, loading, refreshing, error, page, order, subComments, loadingSub, sending, votingThread, starring, votingPid, deleting, toast);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadUiState)) {
            return false;
        }
        ThreadUiState threadUiState = (ThreadUiState) other;
        // Nullable fields are compared through Intrinsics.areEqual, primitive fields with !=.
        if (!Intrinsics.areEqual(this.detail, threadUiState.detail)) {
            return false;
        }
        if (this.loading != threadUiState.loading || this.refreshing != threadUiState.refreshing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, threadUiState.error)) {
            return false;
        }
        if (this.page != threadUiState.page) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, threadUiState.order)) {
            return false;
        }
        // Map.equals is used here, so two maps with the same entries match regardless of their
        // implementation class.
        if (!this.subComments.equals(threadUiState.subComments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadingSub, threadUiState.loadingSub)) {
            return false;
        }
        if (this.sending != threadUiState.sending || this.votingThread != threadUiState.votingThread || this.starring != threadUiState.starring) {
            return false;
        }
        if (!Intrinsics.areEqual(this.votingPid, threadUiState.votingPid)) {
            return false;
        }
        if (this.deleting != threadUiState.deleting) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toast, threadUiState.toast)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ThreadDetail detail = this.detail;
        // Fields are folded in declaration order with a factor of 31 and 0 for null, covering the
        // same fields equals checks, so equal states hash alike. toast is added last without a
        // further multiply.
        int withLoading = HashSteps.addBoolean(HashSteps.addBoolean((detail == null ? 0 : detail.hashCode()) * 31, 31, this.loading), 31, this.refreshing);
        String error = this.error;
        int withError = (withLoading + (error == null ? 0 : error.hashCode())) * 31;
        int withPage = HashSteps.addInt(this.page, withError, 31);
        String order = this.order;
        int withOrder = (withPage + (order == null ? 0 : order.hashCode())) * 31;
        int withSubComments = (this.subComments.hashCode() + withOrder) * 31;
        Long loadingSub = this.loadingSub;
        int flags = HashSteps.addBoolean(HashSteps.addBoolean(HashSteps.addBoolean((withSubComments + (loadingSub == null ? 0 : loadingSub.hashCode())) * 31, 31, this.sending), 31, this.votingThread), 31, this.starring);
        Long votingPid = this.votingPid;
        int withDeleting = HashSteps.addBoolean((flags + (votingPid == null ? 0 : votingPid.hashCode())) * 31, 31, this.deleting);
        String toast = this.toast;
        return withDeleting + (toast != null ? toast.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ThreadUiState(detail=" + this.detail + ", loading=" + this.loading + ", refreshing=" + this.refreshing + ", error=" + this.error + ", page=" + this.page + ", order=" + this.order + ", subComments=" + this.subComments + ", loadingSub=" + this.loadingSub + ", sending=" + this.sending + ", votingThread=" + this.votingThread + ", starring=" + this.starring + ", votingPid=" + this.votingPid + ", deleting=" + this.deleting + ", toast=" + this.toast + ")";
    }
}
