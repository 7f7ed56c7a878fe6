/*
 * No-argument callback bound to one comment and its ThreadStateHolder. kind picks the action
 * invoke runs, and invoke returns Unit in every case. Kind 0 shows the comment's sub-comments and
 * kinds 1 and 2 launch a vote coroutine with true and false for the comment's pid. Any other kind
 * launches a CommentCoroutine for that pid, all in the holder's task scope.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import top.syvira.forum.data.model.Comment;

public final class CommentAction implements Function0 {
    public final byte kind;
    public final ThreadStateHolder viewModel;
    public final Comment comment;

    public CommentAction(ThreadStateHolder threadStateHolder, Comment comment, byte kind) {
        this.kind = kind;
        this.viewModel = threadStateHolder;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Comment comment = this.comment;
        long pid;
        switch (kind) {
                case 0:
                pid = comment.getPid();
                int subCount = comment.getSubCount();
                // Passes the comment's sub-comment count together with its pid.
                this.viewModel.showSubComments(subCount, pid);
                break;
                case 1:
                pid = comment.getPid();
                ThreadStateHolder likeHolder = this.viewModel;
                // A vote is launched only while votingPid is null; while it is set, further taps
                // of this kind do nothing.
                if (likeHolder.state.getValue().votingPid == null) {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(likeHolder);
                    ThreadVoteCoroutine voteCoroutine = new ThreadVoteCoroutine(likeHolder, true, pid, null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) voteCoroutine);
                }
                break;
                case 2:
                pid = comment.getPid();
                ThreadStateHolder dislikeHolder = this.viewModel;
                if (dislikeHolder.state.getValue().votingPid == null) {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(dislikeHolder);
                    ThreadVoteCoroutine voteCoroutine = new ThreadVoteCoroutine(dislikeHolder, false, pid, null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) voteCoroutine);
                }
                break;
                default:
                // Unlike the vote branches, this one has no votingPid guard and launches on every
                // call.
                long targetPid = comment.getPid();
                ThreadStateHolder deleteHolder = this.viewModel;
                CoroutineScope taskScope = ViewModelKt.getViewModelScope(deleteHolder);
                CommentCoroutine commentCoroutine = new CommentCoroutine(deleteHolder, targetPid, null, (byte) 2);
                BuildersKt.launch(taskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) commentCoroutine);
                break;
        }
        return unit;
    }
}
