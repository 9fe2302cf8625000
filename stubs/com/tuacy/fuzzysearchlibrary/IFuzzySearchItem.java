// Stand-in for tuacy's fuzzy-search library: an item found by its source key and fuzzy keys.
package com.tuacy.fuzzysearchlibrary;

import java.util.List;

public interface IFuzzySearchItem {
    String getSourceKey();

    List<String> getFuzzyKey();
}
