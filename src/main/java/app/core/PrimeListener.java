package app.core;

/**
 * The party that asked for a payment prime (a one-time payment token); the prime requests hand it
 * back to their callback with the result.
 */
public interface PrimeListener {
}
