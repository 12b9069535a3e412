// Stand-in for the media player library's transfer description (a renderer, not rebuilt): what a
// transfer listener is told about; the stand-in's data source reports no transfers.
package transfer;

public final class TransferState {
}
