// Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request that only
// carries the targeting keywords the app adds.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {

    private final Set<String> keywords;

    private AdRequest(Builder builder) {
        this.keywords = Collections.unmodifiableSet(new LinkedHashSet<>(builder.keywords));
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public static final class Builder {

        private final Set<String> keywords = new LinkedHashSet<>();

        public Builder addKeyword(String keyword) {
            if (keyword != null && !keyword.trim().isEmpty()) {
                keywords.add(keyword.trim());
            }
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
