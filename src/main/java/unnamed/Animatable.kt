/*
 * Holds a value of type T that converts to and from a vector form. animateTo builds a
 * TargetAnimation from the current value and velocity and runs it, snapTo jumps straight to a
 * clamped value, and stop ends a run. All three go through mutatorMutex.mutate, and endAnimation
 * resets the shared velocity, frame time and running flag.
 */
package unnamed

class Animatable<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter<T, V>,
    val visibilityThreshold: T?,
    val label: String,
) {
    /**
     * Shorter form that fills label with "Animatable".
     */
    constructor(
        initialValue: T,
        typeConverter: TwoWayConverter<T, V>,
        visibilityThreshold: T? = null,
    ) : this(initialValue, typeConverter, visibilityThreshold, "Animatable")

    val animationState = AnimationState(typeConverter, initialValue)
    val runningState = StateFactory.mutableStateOf(false)
    val targetValueState = StateFactory.mutableStateOf(initialValue)
    val mutatorMutex = MutationLock()
    val defaultAnimationSpec = DefaultAnimationSpec(visibilityThreshold)

    // 按速度向量的维度选取的默认下界与上界
    val defaultLowerBound: AnimationVector
    val defaultUpperBound: AnimationVector
    /**
     * lowerBound and upperBound start equal to the defaults, and in that case clampToBounds
     * returns its input as is.
     */
    val lowerBound: AnimationVector
    val upperBound: AnimationVector

    init {
        val velocity = animationState.velocityVector
        // A vector that is not 1D, 2D or 3D gets the 4D bounds.
        defaultLowerBound = when (velocity) {
            is AnimationVector1D -> VectorBounds.lower1D
            is AnimationVector2D -> VectorBounds.lower2D
            is AnimationVector3D -> VectorBounds.lower3D
            else -> VectorBounds.lower4D
        }
        defaultUpperBound = when (velocity) {
            is AnimationVector1D -> VectorBounds.upper1D
            is AnimationVector2D -> VectorBounds.upper2D
            is AnimationVector3D -> VectorBounds.upper3D
            else -> VectorBounds.upper4D
        }
        lowerBound = defaultLowerBound
        upperBound = defaultUpperBound
    }

    val value: T get() = animationState.value

    val isRunning: Boolean get() = runningState.value

    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T> = defaultAnimationSpec,
        block: (Animatable<T, V>.() -> Unit)? = null,
    ): Any? {
        // The current velocity is converted to T and back to a vector, and it becomes the
        // animation's starting velocity.
        val initialVelocity = typeConverter.convertFromVector(animationState.velocityVector)
        val animation = TargetAnimation(
            animationSpec,
            typeConverter,
            value,
            targetValue,
            typeConverter.convertToVector(initialVelocity),
        )
        // Read before mutate starts; after endAnimation this is Long.MIN_VALUE.
        val startTime = animationState.lastFrameTime
        return mutatorMutex.mutate {
            animationState.runAnimation(this@Animatable, initialVelocity, animation, startTime, block)
        }
    }

    /** 把超出上下界的分量夹回界内；界限仍为默认值时原样返回。 */
    fun clampToBounds(value: T): T {
        if (lowerBound == defaultLowerBound && upperBound == defaultUpperBound) return value
        val valueVector = typeConverter.convertToVector(value)
        // Tracks whether any component moved, so convertFromVector runs only when needed.
        var clamped = false
        for (index in 0 until valueVector.size) {
            if (valueVector.get(index) < lowerBound.get(index) || valueVector.get(index) > upperBound.get(index)) {
                // For example, with bounds 0 and 10, a component of 12 becomes 10 and one of -3
                // becomes 0.
                valueVector.set(valueVector.get(index).coerceIn(lowerBound.get(index), upperBound.get(index)), index)
                clamped = true
            }
        }
        return if (clamped) typeConverter.convertFromVector(valueVector) else value
    }

    fun endAnimation() {
        // Clears the velocity so the next animateTo starts from rest.
        animationState.velocityVector.reset()
        animationState.lastFrameTime = Long.MIN_VALUE
        runningState.value = false
    }

    suspend fun snapTo(targetValue: T) {
        mutatorMutex.mutate {
            endAnimation()
            // Value and target get the same clamped result, so they agree after the snap.
            val clampedValue = clampToBounds(targetValue)
            animationState.value = clampedValue
            targetValueState.value = clampedValue
        }
    }

    suspend fun stop() {
        mutatorMutex.mutate { endAnimation() }
    }
}
