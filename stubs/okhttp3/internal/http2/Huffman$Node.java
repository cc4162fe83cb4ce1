// Stand-in for media3's DataSource.Factory under the name the ad-quality AdHolder's DRM request
// calls it by (media3 can't be had: Google Maven only): makes a new DataSource for each request.
package okhttp3.internal.http2;

import androidx.media3.datasource.DataSource;

public interface Huffman$Node {
    DataSource createDataSource();
}
