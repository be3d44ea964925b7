package pe.valbefen;

import pe.ralvolor.ItemDiffCallback;

public final class RefreshListTask implements Runnable {
  public final OrderLinkManager state;

  @Override
  public final void run() {
    OrderLinkManager orderLinkManager = this.state;
    // The callback is given allItems before it is overwritten with activeItems. The result is then
    // applied to the manager's adapter.
    androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil
        .calculateDiff(new ItemDiffCallback(orderLinkManager.allItems, orderLinkManager.activeItems));
    orderLinkManager.allItems.clear();
    orderLinkManager.allItems.addAll(orderLinkManager.activeItems);
    diffResult.dispatchUpdatesTo(orderLinkManager.adapter);
  }

  public RefreshListTask(OrderLinkManager state) {
    this.state = state;
  }
}
