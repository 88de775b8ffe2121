package chain;

/**
 * The state that a chain's steps share and hand on.
 */
public interface ChainParams {
}
