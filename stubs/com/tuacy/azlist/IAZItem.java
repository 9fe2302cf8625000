// Stand-in for tuacy's A-Z list library: an item that sorts under a letter.
package com.tuacy.azlist;

public interface IAZItem {
    String getSortLetters();
}
