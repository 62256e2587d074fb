/*
 * Three named rendering choices (automatic, hardware, software), with no behaviour attached in
 * this enum.
 */
package unnamed;

public enum RenderMode{

    AUTOMATIC,

    HARDWARE,

    SOFTWARE,
}
