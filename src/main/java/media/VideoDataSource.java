package media;

import com.kwai.network.library.video.VideoUtils;

/**
 * What a video player plays: a video's url, or a manifest that lists its play urls, and whether
 * the player may play it from the media cache.
 */
public final class VideoDataSource {
    public final String manifestUrl;
    public final String url;
    public final boolean cacheEnabled;
    public final SourceType type;

    /**
     * The builder's values are copied once, so changing the builder later does not change this
     * source.
     */
    public VideoDataSource(Builder builder) {
        manifestUrl = builder.manifestUrl;
        url = builder.url;
        cacheEnabled = builder.cacheEnabled;
        type = builder.type;
    }

    public enum SourceType {
        MANIFEST,
        URL
    }

    /**
     * A source is played from the cache, when the cache holds it, unless caching is off.
     */
    public static final class Builder {
        public String manifestUrl;
        public String url;
        /**
         * This is read when each Builder is created. A later change to the cache setting does not
         * reach existing builders.
         */
        public boolean cacheEnabled = !VideoUtils.isCacheDisabled();
        public SourceType type;
    }
}
