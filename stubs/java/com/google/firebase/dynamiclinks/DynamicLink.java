// Stand-in for Firebase Dynamic Links, because firebase-dynamic-links is not served by any registry.
// No link service is called: a "short" link is the target link itself, and an incoming link
// resolves to its own "link" parameter (or to itself).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {

    public static class Builder {
        private Uri link;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        /**
         * The prefix is dropped, unlike Firebase, which builds the link on this domain.
         */
        public Builder setDomainUriPrefix(String prefix) {
            return this;
        }

        /**
         * Dropped like the iOS, social, analytics and navigation parameters below, whereas
         * Firebase carries them in the link it builds.
         */
        public Builder setAndroidParameters(AndroidParameters parameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            return this;
        }

        public Builder setNavigationInfoParameters(NavigationInfoParameters parameters) {
            return this;
        }

        /**
         * The suffix is ignored and the task is already complete, holding the link from setLink
         * unshortened (null if setLink was never called); Firebase returns a shortened link from
         * its service.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            return Tasks.forResult(new ShortDynamicLink(link));
        }
    }

    public static class AndroidParameters {
        public static class Builder {
            public Builder(String packageName) {
            }

            public Builder setFallbackUrl(Uri url) {
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static class IosParameters {
        public static class Builder {
            public Builder(String bundleId) {
            }

            public Builder setFallbackUrl(Uri url) {
                return this;
            }

            public Builder setAppStoreId(String id) {
                return this;
            }

            public IosParameters build() {
                return new IosParameters();
            }
        }
    }

    public static class GoogleAnalyticsParameters {
        public static class Builder {
            public Builder setSource(String value) {
                return this;
            }

            public Builder setMedium(String value) {
                return this;
            }

            public Builder setCampaign(String value) {
                return this;
            }

            public Builder setTerm(String value) {
                return this;
            }

            public Builder setContent(String value) {
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters();
            }
        }
    }

    public static class SocialMetaTagParameters {
        public static class Builder {
            public Builder setTitle(String value) {
                return this;
            }

            public Builder setDescription(String value) {
                return this;
            }

            public Builder setImageUrl(Uri value) {
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters();
            }
        }
    }

    public static class NavigationInfoParameters {
        public static class Builder {
            public Builder setForcedRedirectEnabled(boolean enabled) {
                return this;
            }

            public NavigationInfoParameters build() {
                return new NavigationInfoParameters();
            }
        }
    }
}
