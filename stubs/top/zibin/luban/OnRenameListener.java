// Stands in for top.zibin.luban.OnRenameListener of the Luban image compressor (not served by the
// registry): names the output file of one compression.
package top.zibin.luban;

public interface OnRenameListener {
    /**
     * @param filePath the source image's path
     * @return the output file's name (no folder)
     */
    String rename(String filePath);
}
