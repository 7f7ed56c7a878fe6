/*
 * Drag-gesture state machine for a DraggableNode that also feeds a velocity recorder. currentState
 * points at one of several state objects that are created lazily and then overwritten on each use;
 * getStateName turns it into "idle", "waiting" or "recognized". startFling creates the recorder,
 * records the first position and may dispatch DragStarted. updateDragDelta later records positions
 * and dispatches DragDelta. lastPosition and accumulatedDelta track how the node itself moves in
 * the window, and that movement is added to every recorded position.
 */
package unnamed;

public final class VelocityGestureTracker implements GestureStateSource {
    /**
     * The node whose orientation, window coordinates, canDrag check and dispatch drive this
     * tracker.
     */
    public final DraggableNode density;
    public IdleState notInitializedState;
    public WaitingState waitingState;
    public WaitingDragState waitingDragState;
    public RecognizedState downState;
    public GestureState currentState;
    public VelocityRecorder velocityTracker;
    public SlopTracker flingTimer;

    public long lastPosition;
    public long accumulatedDelta;


    public VelocityGestureTracker(DraggableNode density) {
        this.density = density;

        this.accumulatedDelta = 0L;
        // This starting value works as a no-position marker: updateDragDelta adds no movement
        // until a real window position has replaced it.
        this.lastPosition = 9205357640488583168L;
    }

    public static void startPress(VelocityGestureTracker tracker, PointerChange pointer, long j, long j2, int i) {
        // Bit 4 of i picks 0 as the slop offset instead of j2; with i = 4 the offset is 0, with i
        // = 0 it is j2. A newly created SlopTracker gets only the axis.
        long j3 = (i & 4) != 0 ? 0L : j2;
        DraggableNode node = tracker.density;
        WaitingState waiting = tracker.waitingState;
        if (waiting == null) {
            waiting = new WaitingState();
            waiting.pointer = null;
            waiting.startTime = Long.MAX_VALUE;
            waiting.handled = false;
            tracker.waitingState = waiting;
        }
        waiting.pointer = pointer;
        waiting.startTime = j;
        SlopTracker slopTracker = tracker.flingTimer;
        DragAxis axis = node.orientation;
        if (slopTracker == null) {
            tracker.flingTimer = new SlopTracker(axis);
        } else {
            slopTracker.axis = axis;
            slopTracker.offset = j3;
        }
        waiting.handled = false;
        tracker.currentState = waiting;
    }

    @Override
    public final String getStateName() {
        GestureState state = this.currentState;
        if (state instanceof IdleState) {
            // An IdleState reports "waiting" when its waiting flag is set, and "idle" otherwise.
            if (((IdleState) state).waiting) {
                return "waiting";
            }
        } else if (state instanceof WaitingState || (state instanceof WaitingDragState)) {
            return "waiting";
        } else {
            if (state instanceof RecognizedState) {
                return "recognized";
            }
        }
        return "idle";
    }

    @Override
    public final DragAxis getOrientation() {
        return this.density.orientation;
    }

    public final void resetToNotInitialized() {
        // Reuses the cached IdleState and clears its flags rather than making a new object.
        InitPhase phase = InitPhase.NotInitialized;
        IdleState idle = this.notInitializedState;
        if (idle == null) {
            idle = new IdleState();
            idle.phase = phase;
            idle.started = false;
            idle.waiting = false;
            this.notInitializedState = idle;
        }
        idle.phase = phase;
        idle.started = false;
        idle.waiting = false;
        this.currentState = idle;
    }

    public final void startWaiting(PointerChange pointer, long j, SlopTracker slopTracker) {
        WaitingDragState waitingDrag = this.waitingDragState;
        if (waitingDrag == null) {
            waitingDrag = new WaitingDragState();
            waitingDrag.pointer = null;
            waitingDrag.startTime = Long.MAX_VALUE;
            this.waitingDragState = waitingDrag;
        }
        waitingDrag.pointer = pointer;
        waitingDrag.startTime = j;
        // Entering the drag-wait state restarts slop measurement from zero.
        slopTracker.offset = 0L;
        this.currentState = waitingDrag;
    }

    public final VelocityRecorder requireVelocityTracker() {
        VelocityRecorder recorder = this.velocityTracker;
        if (recorder != null) {
            return recorder;
        }
        // Fails when called before startFling has created the recorder.
        Logger.failState("Velocity Tracker not initialized.");
        return null;
    }

    public final void updateDragDelta(PointerChange pointer, TouchEvent event, long j) {
        DraggableNode node = this.density;
        // Takes the node's current window position. Once a real earlier position exists, the
        // change is added to accumulatedDelta: a node that moves from (0,100) to (0,80) adds
        // (0,-20).
        long j2 = Coordinates.rootOf(UiUtils.coordinatesOf(node)).toWindowPosition(0L);
        if (!Offsets.isEqual(this.lastPosition, 9205357640488583168L)) {
            if (!Offsets.isEqual(j2, this.lastPosition)) {
                this.accumulatedDelta = Offsets.plus(this.accumulatedDelta, Offsets.minus(j2, this.lastPosition));
            }
        }
        this.lastPosition = j2;
        DragAxis axis = node.orientation;
        axis.getClass();
        DragConfig dragConfig = DragDefaults.DEFAULT;
        // j packs two floats. The low 32 bits are read for a Vertical axis and the high 32 bits
        // otherwise. Only moves larger than 2.0 in magnitude along the axis are recorded and
        // dispatched, so a vertical move of 1.5 is ignored.
        if (Math.abs(Float.intBitsToFloat((int) (axis == DragAxis.Vertical ? j & 4294967295L : j >> 32))) > 2.0f) {
            VelocityRecorder requireVelocityTracker = requireVelocityTracker();
            long j3 = this.accumulatedDelta;
            long j4 = DragMath.positionAlong(pointer, node.orientation, event);
            long j5 = pointer.uptime;
            long f = Offsets.plus(j4, j3);
            requireVelocityTracker.tracker.addPosition(j5, f);
            node.dispatch(new DragDelta(j, true));
        }
    }

    public final void startFling(PointerChange pointer, PointerChange previousPointer, TouchEvent event, long j) {
        if (this.velocityTracker == null) {
            this.velocityTracker = new VelocityRecorder();
        }
        // A new gesture starts with no accumulated node movement.
        this.accumulatedDelta = 0L;
        VelocityRecorder requireVelocityTracker = requireVelocityTracker();
        DraggableNode node = this.density;
        long j2 = this.accumulatedDelta;
        long j3 = DragMath.positionAlong(pointer, node.orientation, event);
        long j4 = pointer.uptime;
        long f = Offsets.plus(j3, j2);
        requireVelocityTracker.tracker.addPosition(j4, f);
        // The start offset is the previous pointer's position along the axis minus j.
        long e = Offsets.minus(DragMath.positionAlong(previousPointer, node.orientation, event), j);
        // DragStarted is sent, and lastPosition anchored, only when canDrag accepts the pointer
        // kind.
        if (((Boolean) node.canDrag.invoke(new PointerKind(1))).booleanValue()) {
            this.lastPosition = Coordinates.rootOf(UiUtils.coordinatesOf(node)).toWindowPosition(0L);
            node.dispatch(new DragStarted(e));
        }
    }
}
