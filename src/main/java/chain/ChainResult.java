package chain;

/**
 * What a chain ends with, as its steps give it to FlowCallback.onResult.
 */
public interface ChainResult {
}
