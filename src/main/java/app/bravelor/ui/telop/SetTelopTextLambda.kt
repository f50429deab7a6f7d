/*
 * Writes loaded telop text into the fragment's telop field. When the arguments ask for focus, it
 * also focuses the field, puts the cursor at the end and requests the soft keyboard.
 */
package app.bravelor.ui.telop

import android.content.Context
import android.text.Editable
import android.view.inputmethod.InputMethodManager

/**
 * TELOPのテキスト表示処理を行うラムダ関数
 */
class SetTelopTextLambda(private val fragment: BroadcastSettingFragment, private val args: BroadcastSettingFragment.BroadCastSettingArguments) :
    (String?) -> Unit {

    override fun invoke(text: String?) {
        // null・空文字は処理をスキップ
        if (text.isNullOrEmpty()) return

        // EditTextに初期テキストを設定
        fragment.viewDataBinding.telopTextField.also { editText ->
            editText.text = Editable.Factory.getInstance().newEditable(text)

            // 引数にフォーカスを設定するフラグが設定されている場合
            if (args.needTelopTextFieldFocus) {
                // 文字列の末尾にカーソルを配置し、ソフトキーボードを表示する
                editText.requestFocus()
                // Placing the cursor at text.length, for example 5 for a five-character telop,
                // puts it after the last character.
                editText.setSelection(text.length)
                (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    fragment.viewDataBinding.telopTextField,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }

    }

}
