package wheel.listener;

/**
 * 条目选中监听
 *
 */
public interface OnItemSelectedListener {

    /**
     * 条目选中
     *
     * @param index 条目下标
     */
    void onItemSelected(int index);
}
