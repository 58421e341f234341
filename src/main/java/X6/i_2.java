package X6;

/**
 * Subtype of e_2 that declares no members of its own.
 */
public interface i_2 extends e_2 {
}
