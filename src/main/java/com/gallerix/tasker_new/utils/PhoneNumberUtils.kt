package com.gallerix.tasker_new.utils

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * Installs the phone mask once, on whichever comes first: the first non-empty text or the first
 * focus. The shared isInitListener flag stops the other path from installing it again.
 */
fun EditText.initWithTextChangedListener(onTextChanged: (text: String) -> Unit) {
    inputType = InputType.TYPE_CLASS_PHONE

    //Доступны только числовые значения и "+" для разделителей
    keyListener = DigitsKeyListener.getInstance("1234567890+ ")

    //Флаг инициализации TextChangedListener
    var isInitListener = false

    var beforeText: String = ""


    //Ожидаем пользовательского ввода номера телефона
    addTextChangedListener(object : TextWatcher {
        // Once the mask is installed, clearing the field puts "+" back. The appended "+" makes the
        // text non-empty, so the re-entry this causes does not append again.
        override fun afterTextChanged(p0: Editable?) {
            //Слушатель ввода настроен, оставляем первый символ не тронутым до ввода нового номера
            if (isInitListener) {

                //Если редактируемый номер телефона отсутствует, то спец. код проставлять не нужно
                if (text.isEmpty()) {
                    append("+")
                }
            }
        }

        // This runs before every edit, so the value listeners compare against the text as it was
        // before the change.
        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            beforeText = p0.toString()
        }

        // The flag is set before installOn and setText(p0). setText re-enters this watcher, and
        // the flag keeps it from installing a second mask.
        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            //Слушатель ввода не настроен, проверяем, что пользователь ввел
            if (!isInitListener && p0.isNotEmpty()) {
                //TextValueListener надо установить один раз, т.к. поле может быть изменено несколько раз
                //(отредактировали номер телефона и сохранили)
                isInitListener = true

                //Ввод пользователя начался, устанавливаем маску ввода номера телефона - pН (12 символов - n)
                //На основании извлеченного значения из этой маски будем проверять, доступно ли изменение номера телефона
                MaskedTextChangedListener.installOn(
                    this@initWithTextChangedListener,
                    "+[000] [000] [000] [000]",
                    object : MaskedTextChangedListener.ValueListener {
                        // The mask reports only the digits, e.g. "+995 555 123 456" gives
                        // "995555123456". Twelve digits fill the mask.
                        override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String
                        ) {
                            if (this@initWithTextChangedListener.text.toString() != beforeText) {
                                onTextChanged(extractedValue)
                            }
                        }

                    }
                )

                //Повторно устанавливаем текст, чтобы применить маску
                setText(p0)
            }
        }
    })

    //Ожидаем изменения фокуса пользователя на редактируемое поле
    this.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

        //Если пользователь изменял номер телефона, то пропускаем
        if (!isInitListener && hasFocus) {
            //TextValueListener надо установить один раз, т.к. поле может быть изменено несколько раз
            //(отредактировали номер телефона и сохранили)
            isInitListener = true

            //Устанавливаем маску ввода номера телефона - pН (12 символов - n)
            //На основании извлеченного значения из этой маски будем проверять, доступно ли изменение номера телефона
            MaskedTextChangedListener.installOn(
                this@initWithTextChangedListener,
                "+[000] [000] [000] [000]",
                object : MaskedTextChangedListener.ValueListener {
                    // Formatted by the mask, the preset "995" shows as "+995".
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String
                    ) {
                        if (!text.toString().equals(beforeText)) {
                            onTextChanged(extractedValue)
                        }
                    }

                }

            )

            //При изменении фокуса на поле устанавливаем спец. код
            this.setText("995")

            // The focus listener detaches itself, so later focus changes neither reinstall the
            // mask nor reset the text to "995".
            this.onFocusChangeListener = null
        }
    }
}

/**
 * Installs the birthday mask once, on the first non-empty text or the first focus. Unlike the
 * phone field, no default text is set.
 */
fun EditText.initWithBirthdayTextListener(onTextChanged: (text: String) -> Unit) {
    inputType = InputType.TYPE_CLASS_DATETIME

    // The allowed characters are digits plus "/" and space, the only literals in the date mask.
    keyListener = DigitsKeyListener.getInstance("1234567890/ ")

    //Флаг инициализации TextChangedListener
    var isInitListener = false

    var beforeText: String = ""


    addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            beforeText = p0.toString()
        }

        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            //Слушатель ввода не настроен, проверяем, что пользователь ввел
            if (!isInitListener && p0.isNotEmpty()) {
                //TextValueListener надо установить один раз, т.к. поле может быть изменено несколько раз
                //(отредактировали дату и сохранили)
                isInitListener = true

                //Ввод пользователя начался, устанавливаем маску ввода даты рождения
                MaskedTextChangedListener.installOn(
                    this@initWithBirthdayTextListener,
                    "[00] / [00] / [0000]",
                    object : MaskedTextChangedListener.ValueListener {
                        override fun onTextChanged(
                            maskFilled: Boolean,
                            extractedValue: String
                        ) {
                            // This passes the displayed text with its separators, not
                            // extractedValue.
                            onTextChanged(this@initWithBirthdayTextListener.text.toString())
                        }

                    }
                )

                //Повторно устанавливаем текст, чтобы применить маску
                setText(p0)
            }
        }

        override fun afterTextChanged(p0: Editable?) {
        }

    })

    //Ожидаем изменения фокуса пользователя на редактируемое поле
    this.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

        //Если пользователь изменял дату, то пропускаем
        if (!isInitListener && hasFocus) {
            //TextValueListener надо установить один раз, т.к. поле может быть изменено несколько раз
            //(отредактировали дату и сохранили)
            isInitListener = true

            //Устанавливаем маску ввода даты рождения
            MaskedTextChangedListener.installOn(
                this@initWithBirthdayTextListener,
                "[00] / [00] / [0000]",
                object : MaskedTextChangedListener.ValueListener {
                    override fun onTextChanged(
                        maskFilled: Boolean,
                        extractedValue: String
                    ) {
                        // Passes the formatted text, e.g. "01 / 02 / 1990", not the bare digits.
                        onTextChanged.invoke(this@initWithBirthdayTextListener.text.toString())
                    }

                }

            )

            this.onFocusChangeListener = null
        }
    }
}
