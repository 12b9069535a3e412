// Stand-in for the media player library's transfer listener (a renderer, not rebuilt): told of a
// data source's transfers. The stand-in's data source reports none.
package transfer;

public interface TransferObserver {
    void onStart();

    void onPause(TransferState transferState, boolean network);

    void onResume(TransferState transferState, boolean network);

    void onEnd(TransferState transferState, boolean network, int bytes);
}
