/*
 * Supplies the current telop text through getText.
 */
package app.bravelor.ui.telop;

public interface TelopTextSource {
    String getText();
}
